// Stand-in for AndroidX AppCompat: a plain Activity.
package androidx.appcompat.app

/**
 * This extends Activity directly, unlike AndroidX, where it extends FragmentActivity.
 */
open class AppCompatActivity : android.app.Activity()
