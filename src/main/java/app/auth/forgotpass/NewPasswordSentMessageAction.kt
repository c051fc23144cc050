/*
 * Callback that switches the fragment to its verification step and then shows the new-password
 * string as the central message.
 */
package app.auth.forgotpass

import co.peldator.android.ui.auth.login.ForgotPassFragment

class NewPasswordSentMessageAction(private val fragment: ForgotPassFragment): () -> Unit {
    override fun invoke() {
        fragment.run {
            // The step is switched first, so the central message is set after showVerificationStep
            // has run.
            ForgotPassFragment.showVerificationStep(this)

            ForgotPassFragment.showCentralMessage(
                this, getString(co.peldator.android.R.string.forgotPassword_screen_newPassword_text_android)
            )
        }
    }
}
