/*
 * Handles clicks on the login start screen's two buttons, with the button chosen by kind. Kind 0
 * fades the form out and hands the rest of the transition to ForgotPasswordTransitionListener.
 * Kind 1 forwards to the view model's onNextClicked. Both kinds log an analytics event, and any
 * other kind throws NullPointerException.
 */
package co.peldator.android.ui.auth.login

import android.view.View
import app.core.android.analytics.Analytics
import app.analytics.AnalyticsEvents
import app.core.android.ui.auth.login.ForgotPasswordTransitionListener
import x.i.b.e

class ButtonClickListener(private val kind: Int, private val fragment: LoginStartFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {

                val animator = fragment.createFadeOutAnimator()
                // The listener is attached before start so that it receives every callback of the
                // animation.
                animator.addListener(ForgotPasswordTransitionListener(fragment))
                animator.start()
                Analytics.logEvent(AnalyticsEvents.FORGOT_PASSWORD_CLICK)
            }
            1 -> {
                fragment.loginVm.onNextClicked()
                Analytics.logEvent(
                    AnalyticsEvents.LOGIN_NEXT_CLICK,
                    e.d("From" to "WelcomeBack")
                )
            }
            else -> throw NullPointerException()
        }
    }

}
