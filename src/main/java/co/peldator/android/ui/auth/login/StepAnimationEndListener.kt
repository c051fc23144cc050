package co.peldator.android.ui.auth.login

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.auth.forgotpass.animationView

/** Limits the animation to the email..verification code segment, then removes itself from the animation listeners.*/
internal class StepAnimationEndListener(private val fragment: ForgotPassFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // The range runs from the EMAIL marker to the VERIFICATION_CODE marker, so renaming either
        // string in ForgotPassStep changes it.
        fragment.bind.animationView
                .setMinAndMaxFrame(ForgotPassFragment.ForgotPassStep.EMAIL.animationStepMarker(),
                        ForgotPassFragment.ForgotPassStep.VERIFICATION_CODE.animationStepMarker(), false)
        // Without this removal, every later animation end would apply the range again.
        fragment.bind.animationView.removeAnimatorListener(this)
    }
}
