/*
 * Wraps the fragment's static animateVerifyStep call as a no-argument callback that can be passed
 * around and run later.
 */
package app.auth.forgotpass

import co.peldator.android.ui.auth.login.ForgotPassFragment

class AnimateVerifyStepAction(private val fragment: ForgotPassFragment): () -> Unit {
    override fun invoke() {
        ForgotPassFragment.animateVerifyStep(fragment)
    }
}
