/*
 * Copies the bottom sheet's slide offset and state into the chat view model's shared sheet-state
 * object and republishes that object through its live value on every callback. When the sheet
 * expands, it logs an event, dismisses a visible chat promo and, unless the overlay already shows,
 * fades in the service promo overlay with its logo and texts reset. When it collapses, it logs
 * another event, fades the overlay out, pops the chat graph back to the chat fragment and calls
 * postLayout on the sheet.
 */
package app.callbacks

import android.view.View
import androidx.navigation.Navigation
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.chat.list.PromoFadeListener
import app.player.postLayout
import app.util2.setBoolPref
import co.peldator.android.R
import co.peldator.android.ui.MainActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetStateListener(val activity: MainActivity) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // The chat's header follows the sheet through the view model's sheet state.
        activity.chatVM.bottomSheetState.slideOffset = slideOffset
        activity.chatVM.bottomSheetStateLive.value = activity.chatVM.bottomSheetState
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        activity.chatVM.bottomSheetState.state = newState
        // The same mutated instance is assigned again so that observers of the live value receive
        // the new state.
        activity.chatVM.bottomSheetStateLive.value = activity.chatVM.bottomSheetState
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            AnalyticsTracker.trackEvent(AnalyticsEvents.chatUp)
            val servicePromoVm = activity.servicePromoVm
            val promo = servicePromoVm.chatPromoView
            if (promo != null && promo.visibility == View.VISIBLE) {
                servicePromoVm.dismissPromo()
            }
            if (!servicePromoVm.isOverlayVisible()) {
                servicePromoVm.container?.let { overlay ->
                    val context = overlay.context
                    // The needToShowAgentAnimation preference is set to false every time the
                    // overlay is shown from here.
                    context.setBoolPref("needToShowAgentAnimation", false)
                    val img = overlay.findViewById<View>(R.id.img_logo)
                    val title = overlay.findViewById<View>(R.id.txt_title)
                    val subtitle = overlay.findViewById<View>(R.id.txt_subtitle)
                    listOfNotNull(img, title, subtitle).forEach { v ->
                        v.translationY = v.height * 1.5f
                        v.alpha = 0f
                    }
                    overlay.visibility = View.VISIBLE
                    // Alpha is reset to 0 so the 375 ms fade always starts from transparent, even
                    // if the overlay was partly visible.
                    overlay.alpha = 0f
                    val animator = overlay.animate().alpha(1f)
                    animator?.let { anim ->
                        anim.duration = 375L
                        anim.setListener(PromoFadeListener(servicePromoVm))
                        anim.start()
                    }
                }
            }
            return
        }
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            AnalyticsTracker.trackEvent(AnalyticsEvents.chatDown)
            val servicePromoVm = activity.servicePromoVm
            if (servicePromoVm.isOverlayVisible()) {
                servicePromoVm.fadeOutOverlay()
            }
            // With inclusive set to false, destinations above the chat fragment are popped and the
            // chat fragment itself stays on the stack.
            Navigation.findNavController(activity, R.id.chat_container).popBackStack(R.id.chatFragment, false)
            bottomSheet.postLayout()
        }
    }
}
