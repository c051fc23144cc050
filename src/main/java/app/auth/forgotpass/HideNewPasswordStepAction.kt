/*
 * Callback that passes its fragment to the static hideNewPasswordStep on each call.
 */
package app.auth.forgotpass

import co.peldator.android.ui.auth.login.ForgotPassFragment

class HideNewPasswordStepAction(private val fragment: ForgotPassFragment): () -> Unit {
    override fun invoke() {
        ForgotPassFragment.hideNewPasswordStep(fragment)
    }
}
