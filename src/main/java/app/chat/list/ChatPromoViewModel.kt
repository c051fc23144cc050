package app.chat.list

import android.app.Application
import android.content.Context
import android.view.View
import androidx.lifecycle.AndroidViewModel

/**
 * The chat's intro promo, shown until the user has seen it once ("needToShowAgentAnimation"): an
 * overlay (container) over the chat with a stand-in background and send button. It fades out on a
 * tap, when the sheet collapses or when the message field takes focus; onHidden then runs.
 */
class ChatPromoViewModel(app: Application) : AndroidViewModel(app) {

    @JvmField val appContext: Context = app
    var container: View? = null
    var promoFakeBG: View? = null
    var promoBtnSend: View? = null
    var onHidden: (() -> Unit)? = null

    /** The promo's stand-in send button, shown while the promo waits for the user. */
    val chatPromoView: View?
        get() = promoBtnSend

    fun isOverlayVisible() = container?.visibility == View.VISIBLE

    fun fadeOutOverlay() {
        val overlay = container ?: return
        overlay.animate().alpha(0f).setDuration(375L).withEndAction {
            hideAllViews()
            onHidden?.invoke()
        }.start()
    }

    fun dismissPromo() {
        promoFakeBG?.visibility = View.GONE
        promoBtnSend?.visibility = View.GONE
    }

    /** Hides the promo for good: the views are forgotten, so it does not show again. */
    fun hideAllViews() {
        container?.visibility = View.GONE
        dismissPromo()
        container = null
        promoFakeBG = null
        promoBtnSend = null
    }
}
