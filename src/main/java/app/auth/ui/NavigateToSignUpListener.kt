/*
 * Animator listener that moves the login fragment to the sign-up destination when the animation
 * ends, ignoring every other animator event.
 */
package app.auth.ui

import android.animation.Animator

import androidx.navigation.fragment.findNavController

import co.peldator.android.R
import co.peldator.android.ui.auth.login.v3.LoginEmailPassFragment

class NavigateToSignUpListener(val fragment: LoginEmailPassFragment): Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        // Skips navigation if the fragment was detached before the animation finished, when
        // findNavController could no longer reach a controller.
        if (fragment.isAdded) {
            fragment.findNavController().navigate(R.id.action_login_to_signUp, null, null)
        }
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}
