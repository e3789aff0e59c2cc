// Stand-in for the PDF viewer, a renderer: it draws nothing; PDFBox counts the pages.
package com.github.barteksc.pdfviewer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.util.FitPolicy
import java.io.IOException
import org.apache.pdfbox.pdmodel.PDDocument

class PDFView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var page = 0
    private var pageCount = 0
    private var onLoad: OnLoadCompleteListener? = null
    private var onPageChange: OnPageChangeListener? = null

    fun useBestQuality(bestQuality: Boolean) {}
    fun fromAsset(name: String) = apply {
        pageCount = try {
            context.assets.open(name).use { PDDocument.load(it).use { it.numberOfPages } }
        } catch (e: IOException) {
            0
        }
    }

    fun defaultPage(page: Int) = apply { this.page = page }
    /**
     * Password, swipe, spacing, fit and annotation settings are ignored here.
     */
    fun password(password: String?) = this
    fun enableSwipe(enable: Boolean) = this
    fun swipeHorizontal(horizontal: Boolean) = this
    fun enableDoubletap(enable: Boolean) = this
    fun spacing(spacing: Int) = this
    fun onLoad(listener: OnLoadCompleteListener) = apply { onLoad = listener }
    fun pageFitPolicy(policy: FitPolicy) = this
    fun enableAnnotationRendering(enable: Boolean) = this
    fun onPageChange(listener: OnPageChangeListener) = apply { onPageChange = listener }

    /**
     * Listeners fire synchronously and nothing is drawn, unlike the library, which decodes in the
     * background and renders pages.
     */
    fun load() {
        jumpTo(page)
        if (pageCount > 0) onLoad?.loadComplete(pageCount)
    }

    fun jumpTo(page: Int) {
        if (pageCount > 0) onPageChange?.onPageChanged(page.coerceIn(0, pageCount - 1), pageCount)
    }
}
