package app.rateus

import android.view.View
import app.util2.setBoolPref
import rateus.RateUsState

/**
 * A button of the rate-us dialog (MainEventObserver kind 1): kind 0 is "yes" (its action opens the
 * Play Store), kind 1 "no" (its action opens the feedback page). Either answer ends the rate-us
 * flow ("rateUsFlowDone"), so the dialog is not offered again.
 */
class RateUsClickListener(val action: () -> Unit, val state: RateUsState, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        state.context.setBoolPref("rateUsFlowDone", true)
        action()
    }
}
