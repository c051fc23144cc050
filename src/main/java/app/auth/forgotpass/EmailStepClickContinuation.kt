/*
 * Asks the view model to send a code for the entered e-mail. When sendCode returns true, it plays
 * the segment from the e-mail marker to the code marker and sets currentStep to the code step.
 * Otherwise it shows a general error tooltip on the e-mail field.
 */
package app.auth.forgotpass

import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import androidx.core.os.bundleOf
import co.peldator.android.R
import co.peldator.android.ui.auth.login.ForgotPassFragment

/**
 * Requests a verification code for the entered e-mail and, on success, animates to the code step.
 */
suspend fun ForgotPassFragment.handleEmailStepClick() {
    if (forgotPassVM.sendCode(false)) {
        bind.animationView.setMinAndMaxFrame(
            ForgotPassFragment.ForgotPassStep.EMAIL.animationStepMarker(),
            ForgotPassFragment.ForgotPassStep.VERIFICATION_CODE.animationStepMarker(),
            false
        )
        bind.animationView.playAnimation()
        currentStep = ForgotPassFragment.ForgotPassStep.VERIFICATION_CODE

        AnalyticsTracker.trackEvent(AnalyticsEvents.logInForgotPassCodeSendToUser)
    } else {
        showTooltip(R.string.general_error_title, bind.emailEditText)

        // The logged Error text comes from getString, so it is in the device's current language.
        AnalyticsTracker.trackEvent(
            AnalyticsEvents.logInForgotPassCodeNotSent, bundleOf("Error" to getString(R.string.general_error_title))
        )
    }
}
