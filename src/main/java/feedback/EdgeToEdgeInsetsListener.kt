package feedback

import android.view.View
import android.view.WindowInsets

/**
 * FeedbackActivity draws under its transparent status bar: its container is padded by the status
 * bar's height, and only the display cutout is consumed, as MainActivity's insets listener does.
 */
object EdgeToEdgeInsetsListener : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        v.setPadding(0, insets.systemWindowInsetTop, 0, 0)
        return insets.consumeDisplayCutout()
    }
}
