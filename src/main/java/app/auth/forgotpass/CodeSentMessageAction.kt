/*
 * Callback that, when invoked, shows the code-sent string as the fragment's central message.
 */
package app.auth.forgotpass

import co.peldator.android.ui.auth.login.ForgotPassFragment

class CodeSentMessageAction(private val fragment: ForgotPassFragment): () -> Unit {
    override fun invoke() {
        // Inside run, getString resolves against the fragment, so the text comes from that
        // fragment's resources.
        fragment.run {
            ForgotPassFragment.showCentralMessage(
                this, getString(co.peldator.android.R.string.forgotPassword_screen_code_sent_android)
            )
        }
    }
}
