/*
 * When invoked as a plain function, it makes a Lottie view loop only the final stretch of its
 * animation, progress 0.7 to 1.0, with no end.
 */
package spyware.scan

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

internal class ScanAnimationStarter(private val animationView: LottieAnimationView) : () -> Unit {
  override fun invoke() {
    animationView.setMinAndMaxProgress(0.7f, 1.0f)
    animationView.repeatCount = LottieDrawable.INFINITE
  }
}
