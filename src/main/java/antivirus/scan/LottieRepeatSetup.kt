/*
 * When invoked, sets the Lottie view to loop forever over the last 30% of its animation.
 */
package antivirus.scan

import com.airbnb.lottie.LottieAnimationView

class LottieRepeatSetup(val animationView: LottieAnimationView) : () -> Unit {
    override fun invoke() {
        animationView.setMinAndMaxProgress(0.7f, 1.0f)
        animationView.repeatCount = -1
    }
}
