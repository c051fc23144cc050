/*
 * Chains a second animation onto the end of the first: when the watched animator ends, the
 * fragment's animated background is scaled vertically between two factors read from dimension
 * resources, over 500 ms with an accelerating curve. The caller's onEnd runs only after this
 * second animation ends.
 */
package app.auth.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator

import app.player.getFloatResource

import co.peldator.android.R
import co.peldator.android.ui.auth.login.v3.LoginEmailPassFragment
import co.peldator.android.ui.auth.login.v3.*

class ScaleAnimationListener constructor(
        val fragment: LoginEmailPassFragment,
        val onEnd: () -> Unit

) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {

        val scaleSignUp = getFloatResource(fragment.requireContext(), R.dimen.anim_scale_sing_up)
        val scaleOnboarding = getFloatResource(fragment.requireContext(), R.dimen.anim_scale_onboarding)


        AnimatorSet().apply {
            // Scales from the sign-up factor to the onboarding factor on the Y axis only.
            playTogether(ObjectAnimator.ofFloat(fragment.bind.animatedBackground, View.SCALE_Y, scaleSignUp, scaleOnboarding))

            duration = 500L
            interpolator = AccelerateInterpolator()
            // Wrapping onEnd in EndActionListener defers the callback until the scale animation
            // has finished.
            addListener(EndActionListener { onEnd() })
        }.start()
    }

    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}
