/*
 * Shows a start screen whose button opens the book reader, and shows an interstitial ad on
 * creation, after each button tap and on back press, but only when one is already loaded. One
 * interstitial is requested at creation, and each closed ad triggers another request only while
 * shouldLoadAds is true. onStart sets that flag and onStop clears it, so a new ad is requested
 * only while this screen is visible.
 */
package sim.coder.trustyourself

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import androidx.appcompat.app.AppCompatActivity

/**
 * Top-level, so one flag is shared by every MainActivity instance.
 */
private var shouldLoadAds = false

class MainActivity : AppCompatActivity() {
    private lateinit var mInterstitialAd: InterstitialAd
    lateinit var readBook: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        readBook = findViewById(R.id.readBook)


        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000")

        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = "ca-app-pub-0000000000000000/0000000000"

        mInterstitialAd.loadAd(AdRequest.Builder().build())
        mInterstitialAd.adListener = object : AdListener() {
            override fun onAdClosed() {
                // If an ad closes while the flag is false, nothing here requests another until
                // onCreate runs again.
                if (shouldLoadAds) {
                    mInterstitialAd.loadAd(AdRequest.Builder().build())
                }
            }
        }
        // Shows an ad only if the request made above has already finished; otherwise nothing
        // happens.
        showAds()
        readBook.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                startActivity(Intent(this@MainActivity, BookPage::class.java))
                showAds()
            }
        })
    }

    /**
     * Shows an interstitial already loaded; never requests one.
     */
    fun showAds() {
        if (mInterstitialAd.isLoaded) {
            mInterstitialAd.show()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling, which finishes this activity.
        showAds()
    }

    override fun onStart() {
        super.onStart()
        shouldLoadAds = true
    }

    override fun onStop() {
        shouldLoadAds = false
        super.onStop()
    }
}
