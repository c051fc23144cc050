package app.animation

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.TextDelegate

/**
 * The main pager's upgrade button text (missing class, written from MainScreenPagerFragment, which
 * hands it to app/onboarding/ScreenObserver kind 3 as the bell animation's text delegate and feeds
 * it the promo countdown through app/core/TaggedObserver): the animation's text shows the
 * remaining time once one is known.
 */
class AnimationObserver(animationView: LottieAnimationView) : TextDelegate(animationView) {

    var time: String? = null
        set(value) {
            field = value
            invalidateAllText()
        }

    override fun getText(input: String): String = time ?: input
}
