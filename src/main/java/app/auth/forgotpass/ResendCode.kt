package app.auth.forgotpass

import co.peldator.android.ui.auth.login.ForgotPassFragment

/**
 * Sends the code again when the resend button is tapped; it counts as a resend.
 */
suspend fun ForgotPassFragment.resendCode() {
    forgotPassVM.sendCode(true)
}
