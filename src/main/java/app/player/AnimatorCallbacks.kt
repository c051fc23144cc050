/*
 * Adapts two optional lambdas to Animator.AnimatorListener: onStart runs when an animation starts,
 * onEnd when it ends, and cancel and repeat events do nothing.
 */
package app.player

import android.animation.Animator

class AnimatorCallbacks internal constructor(
    private val onEnd: (() -> Unit)?,
    private val onStart: (() -> Unit)?,
) :
    Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        onEnd?.invoke()
    }

    override fun onAnimationStart(animator: Animator) {
        onStart?.invoke()
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

}
