/*
 * Verifies the code typed in the forgot-password flow and reacts to the result. Success plays the
 * animation segment from the code step's marker to the new-password step's marker and moves
 * currentStep forward. A wrong code or a server error shows a tooltip on the code field. Each of
 * these three outcomes logs one analytics event.
 */
package app.auth.forgotpass

import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.repository.VerifyResult
import androidx.core.os.bundleOf
import co.peldator.android.R
import co.peldator.android.ui.auth.login.ForgotPassFragment

/**
 * Checks the entered verification code and, on success, animates to the new password step.
 */
suspend fun ForgotPassFragment.handleCodeStepClick() {
    // Any other VerifyResult value falls to the else branch, which leaves the screen, the step and
    // analytics untouched.
    when (forgotPassVM.onAuthByCode()) {
        VerifyResult.OK -> {
            bind.animationView.setMinAndMaxFrame(
                ForgotPassFragment.ForgotPassStep.VERIFICATION_CODE.animationStepMarker(),
                ForgotPassFragment.ForgotPassStep.NEW_PASSWORD.animationStepMarker(),
                true
            )
            bind.animationView.playAnimation()
            // currentStep changes as soon as playback starts, not when the animation ends.
            currentStep = ForgotPassFragment.ForgotPassStep.NEW_PASSWORD

            AnalyticsTracker.trackEvent(
                AnalyticsEvents.logInForgotPassCodeSent
            )
        }
        VerifyResult.BAD_CODE -> {
            showTooltip(R.string.account_api_error_verificationCodeWrong, bind.verifyEditText)

            AnalyticsTracker.trackEvent(
                AnalyticsEvents.logInForgotPassCodeNotSentAlt, bundleOf("Error" to getString(R.string.account_api_error_verificationCodeWrong))
            )
        }
        VerifyResult.SERVER_ERROR -> {
            showTooltip(R.string.general_error_title, bind.verifyEditText)

            AnalyticsTracker.trackEvent(
                AnalyticsEvents.logInForgotPassCodeNotSentAlt, bundleOf("Error" to getString(R.string.general_error_title))
            )
        }
        else -> Unit
    }
}
