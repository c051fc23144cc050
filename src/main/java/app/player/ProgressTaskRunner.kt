package app.player

import android.animation.ValueAnimator
import java.util.TreeMap

class ProgressTaskRunner : ValueAnimator.AnimatorUpdateListener {

    /**
     * Ordered by progress, so firstKey is always the lowest pending threshold.
     */
    val tasks = TreeMap<Float, () -> Unit>()

    /**
     * A second task at the same progress replaces the first.
     */
    fun addTask(progress: Float, task: () -> Unit) {
        tasks[progress] = task
    }

    // Runs at most one task per update: the one with the lowest threshold, once progress reaches it.
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Non-Float values count as 0, so only tasks at 0 or below can fire.
        val progress = (animation.animatedValue as? Float) ?: 0F
        if (tasks.isNotEmpty() && progress >= tasks.firstKey()) {
            val task = tasks.remove(tasks.firstKey())
            task?.invoke()
        }
    }
}
