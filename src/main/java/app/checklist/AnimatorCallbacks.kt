/*
 * Adapts two optional lambdas to an Animator listener and calls them at start and end. Repeat and
 * cancel do nothing, though Android still calls end after a cancel.
 */
package app.checklist

import android.animation.Animator

class AnimatorCallbacks(
    private val onStart: (() -> Unit)?,
    private val onEnd: (() -> Unit)?
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) = Unit
    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationStart(animation: Animator) {
        onStart?.invoke()
    }

    override fun onAnimationEnd(animation: Animator) {
        onEnd?.invoke()
    }
}
