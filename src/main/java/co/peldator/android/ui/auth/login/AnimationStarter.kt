/*
 * Runnable that starts a Lottie view's animation when run, for delayed posting.
 */
package co.peldator.android.ui.auth.login

import com.airbnb.lottie.LottieAnimationView

class AnimationStarter(private val animationView: LottieAnimationView) : Runnable {
    override fun run() = animationView.playAnimation()
}
