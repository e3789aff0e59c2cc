/*
 * Shows a bundled PDF in a vertically scrolling viewer that reopens at the last page viewed, and
 * loads a banner ad once the document has loaded. onCreate reads the quality flag and saved page
 * from the "trust" preferences, configures the viewer and registers a page-change listener that
 * writes the page back to the same preferences. The viewer then calls loadComplete, which
 * initializes the ads SDK and requests the banner.
 */
package sim.coder.trustyourself

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import androidx.appcompat.app.AppCompatActivity

/**
 * Registered through onLoad, so the viewer calls loadComplete once the PDF has loaded.
 */
class BookPage : AppCompatActivity(), OnLoadCompleteListener {
    lateinit var pdfView: PDFView
    private lateinit var mAdView: AdView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_book_page)
        pdfView = findViewById(R.id.pdf)
        val sharedPref = getSharedPreferences("trust", Context.MODE_PRIVATE)
        // quality_pref falls back to false when it has never been stored.
        pdfView.useBestQuality(sharedPref.getBoolean("quality_pref", false))
        val editor: SharedPreferences.Editor = sharedPref.edit()
        // Page indexes are zero-based, so with nothing saved the book opens at its first page.
        val num = sharedPref.getInt("numPage", 0)
        pdfView.fromAsset("trust.pdf")
            .defaultPage(num)
            .password(null)
            .enableSwipe(true)
            .swipeHorizontal(false)
            .enableDoubletap(true)
            .spacing(10)
            .onLoad(this)
            .pageFitPolicy(FitPolicy.WIDTH)
            .enableAnnotationRendering(true)
            // Remember the current page so reading resumes there next time
            .onPageChange(object : OnPageChangeListener {
                override fun onPageChanged(page: Int, pageCount: Int) {
                    // commit writes before returning, so the stored index matches the current
                    // page; scrolling to the fifth page stores 4.
                    editor.putInt("numPage", page)
                    editor.commit()
                }
            })
            .load()
    }


    override fun loadComplete(nbPages: Int) {

        // The banner is requested only after the PDF has loaded, so a failed load leaves the ad
        // area empty.
        MobileAds.initialize(this) { }
        mAdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
    }
}
