/*
 * Builds fade-in animations: a staggered slide-up for a group of views, plus single-view scale and
 * slide sets. The single-view sets are returned unstarted for the caller to start.
 */
package app.player

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class ViewAnimations {

    companion object {
        fun animateViewsIn(
            views: Array<View>,
            duration: Long = 583,
            delay: Long = 0,
            scale: Float = 1.5f,
            onStart: (() -> Unit)? = null,
            onEnd: (() -> Unit)? = null,
        ) {

            // Every view is hidden and shifted down by height times scale first, so each view
            // stays hidden during its delay. A view not yet measured has height 0 and gets no
            // shift.
            views.forEach { for (view in arrayOf(it)) {
                view.translationY = view.height * scale
                view.alpha = 0f
            } }

            views.forEachIndexed { index, view ->
                AnimatorSet().apply {
                    playTogether(
                        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0F),
                        ObjectAnimator.ofFloat(view, View.ALPHA, 1F)
                    )
                    setDuration(duration)
                    interpolator = DecelerateInterpolator(1.2f)
                    // Each view starts 120ms after the previous one: with delay 100, three views
                    // start at 100, 220 and 340ms.
                    startDelay = delay + (index * 120L)
                    // onStart goes on the first set and onEnd on the last, which starts latest and
                    // so ends last. A single view gets both listeners.
                    if (index == 0) addListener(AnimatorCallbacks(onEnd = null, onStart = onStart))
                    if (index == views.size - 1) addListener(AnimatorCallbacks(onEnd = onEnd, onStart = null))
                }.start()
            }
        }

        fun scaleFadeIn(
            view: View,
            duration: Long = 583,
            delay: Long = 0
        ): AnimatorSet {
            return AnimatorSet().apply {
                // Animates from the view's current SCALE_X and alpha, so any starting value below
                // 1 must be set beforehand.
                playTogether(
                    ObjectAnimator.ofFloat(view, View.SCALE_X, 1F),
                    ObjectAnimator.ofFloat(view, View.ALPHA, 1F)
                )
                setDuration(duration)
                interpolator = DecelerateInterpolator(1.2f)
                startDelay = delay
            }
        }

        fun translateFadeIn(view: View, duration: Long = 583, delay: Long = 0): AnimatorSet {
            return AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0F),
                    ObjectAnimator.ofFloat(view, View.ALPHA, 1F)
                )
                setDuration(duration)
                interpolator = DecelerateInterpolator(1.2f)
                startDelay = delay
            }
        }
    }
}
