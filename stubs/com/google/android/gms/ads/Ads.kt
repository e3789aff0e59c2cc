// Stand-in for Google Mobile Ads: no network; a request fills on the main looper; an ad is "Ad".
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.TextView
import android.widget.Toast

class AdRequest {
    class Builder { fun build() = AdRequest() }
}

object MobileAds {
    fun initialize(context: Context, appId: String) {}
    /**
     * This calls back at once with no status, unlike the SDK, which passes an
     * InitializationStatus.
     */
    fun initialize(context: Context, listener: () -> Unit) = listener()
}

open class AdListener { open fun onAdClosed() {} }

class AdView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    fun loadAd(request: AdRequest) = post { text = "Ad" }
}

class InterstitialAd(private val context: Context) {
    var adUnitId = ""
    var adListener = AdListener()
    var isLoaded = false

    fun loadAd(request: AdRequest) = Handler(Looper.getMainLooper()).post { isLoaded = true }

    /**
     * This shows a toast and closes at once, unlike the SDK's full-screen ad, which waits for the
     * user.
     */
    fun show() {
        Toast.makeText(context, "Ad", 0).show()
        isLoaded = false
        adListener.onAdClosed()
    }
}
