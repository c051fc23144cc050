/*
 * Callback that passes its fragment to showLottieAndHideMessage each time it is invoked.
 */
package app.auth.forgotpass

import co.peldator.android.ui.auth.login.ForgotPassFragment

class CodeSentMessageHiddenAction(private val fragment: ForgotPassFragment): () -> Unit {
    override fun invoke() {
        ForgotPassFragment.showLottieAndHideMessage(fragment)
    }
}
