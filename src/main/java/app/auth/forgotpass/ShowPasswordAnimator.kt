/*
 * Listens to an animation that reveals the verification group. The group becomes visible as
 * playback starts, so it is drawn while animating in. The code field and the next button are
 * enabled only once playback ends, and both steps are skipped when the fragment is detached.
 */
package app.auth.forgotpass

import android.animation.Animator
import android.view.View
import co.peldator.android.ui.auth.login.ForgotPassFragment

class ShowPasswordAnimator(private val fragment: ForgotPassFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        with(fragment) {
            if (isAdded) {
                bind.groupVerify.visibility = View.VISIBLE
            }
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        with(fragment) {
            if (isAdded) {
                bind.verifyEditText.isEnabled = true
                bind.btnNext.isEnabled = true
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
