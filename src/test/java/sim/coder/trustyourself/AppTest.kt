/*
 * Robolectric tests drive MainActivity and BookPage against stub ad and PDF classes, and count
 * toasts as shown interstitial ads. Each test builds activities with setup() and then idles the
 * main looper so that ad loads posted by the stubs finish before any assertion.
 */
package sim.coder.trustyourself

import android.os.Looper
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast.shownToastCount

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * This runs all tasks queued on the main looper. That is when the stub InterstitialAd becomes
     * loaded and the stub AdView gets its text.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun startMain() = buildActivity(MainActivity::class.java).setup().get().also { idle() }

    @Test
    fun startShowsReadButtonAndNoAdYet() {
        assertEquals("Read", startMain().readBook.text)
        assertEquals(0, shownToastCount())
    }

    @Test
    fun readOpensBookUnderLoadedAd() {
        val main = startMain()
        main.readBook.performClick()
        // shortClassName is given relative to the package, hence the leading dot.
        assertEquals(".BookPage", shadowOf(main).nextStartedActivity.component?.shortClassName)
        assertEquals(1, shownToastCount())
    }

    @Test
    fun bookResumesAtSavedPageWithBanner() {
        val book = buildActivity(BookPage::class.java).setup().get()
        val adView = book.resources.getIdentifier("adView", "id", book.packageName)
        assertEquals("Ad", book.findViewById<TextView>(adView).text)
        // The stub clamps the page to pageCount - 1, so this reports page 1 only if the asset has
        // at least two pages.
        book.pdfView.jumpTo(1)
        buildActivity(BookPage::class.java).setup()
        // The test expects BookPage to have stored page 1 under "numPage" in the "trust"
        // preferences.
        assertEquals(1, book.getSharedPreferences("trust", 0).getInt("numPage", 0))
    }

    @Test
    fun backShowsAdThenRequestsAnother() {
        val main = startMain()
        main.onBackPressed()
        assertEquals(true, main.isFinishing)
        assertEquals(1, shownToastCount())
        // The first show cleared isLoaded, so the test idles to let a newly requested ad load
        // before it expects the second toast.
        idle()
        main.showAds()
        assertEquals(2, shownToastCount())
    }
}
