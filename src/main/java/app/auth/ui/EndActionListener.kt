/*
 * Turns a lambda into a full animator listener that acts only on animation end; start, cancel and
 * repeat do nothing.
 */
package app.auth.ui

import android.animation.Animator

class EndActionListener(val onEnd: () -> Unit): Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        onEnd.invoke()
    }

    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}
