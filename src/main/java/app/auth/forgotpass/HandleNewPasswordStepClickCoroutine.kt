/*
 * Suspending handler for the new-password step that waits on the view model's password submission
 * and branches on the result. On success it plays the animation from the new-password marker to
 * the end. On failure it shows an error tooltip on the password field. Both paths log an analytics
 * event.
 */
package app.auth.forgotpass

import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import androidx.core.os.bundleOf
import co.peldator.android.R
import co.peldator.android.ui.auth.login.ForgotPassFragment

/** Submits the new password, then plays the last animation step or shows an error. */
suspend fun ForgotPassFragment.handleNewPasswordStepClickCoroutine() {
    when (forgotPassVM.onSetPassword()) {
        true -> with(bind) {
            animationView.apply {
                // Setting the minimum frame to the step marker and the maximum progress to 1 makes
                // the animation play only the last segment.
                setMinFrame(ForgotPassFragment.ForgotPassStep.NEW_PASSWORD.animationStepMarker())
                setMaxProgress(1F)
                playAnimation()
            }

            AnalyticsTracker.trackEvent(AnalyticsEvents.logInForgotPassEnterNewPassCreated)
        }

        false -> {
            showTooltip(R.string.general_error_title, bind.newPassEditText)

            AnalyticsTracker.trackEvent(
                AnalyticsEvents.logInForgotPassEnterNewPassError,
                bundleOf("Error" to getString(R.string.general_error_title))
            )
        }
    }
}
