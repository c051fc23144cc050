/*
 * Listens to an animation and, when it ends, hides the verification group and disables the next
 * button, but only while the fragment is still attached.
 */
package app.auth.forgotpass

import android.animation.Animator
import android.view.View
import co.peldator.android.ui.auth.login.ForgotPassFragment

class HidePasswordAnimator(private val fragment: ForgotPassFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit

    /**
     * Android also calls this after a cancel, so a cancelled animation still hides the group.
     */
    override fun onAnimationEnd(animation: Animator) {
        with(fragment) {
            if (isAdded) {
                bind.groupVerify.visibility = View.GONE
                bind.btnNext.isEnabled = false
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
