/*
 * Applies each animation frame to one of two targets. For a fragment, the Int value becomes the
 * container's background color. For a view, it becomes layoutParams.height, which is reassigned so
 * the view relayouts.
 */
package app.chat.list

import android.animation.ValueAnimator
import android.view.View
import co.peldator.android.ui.chat.ChatAgentProfileFragment

// One listener class for several targets; type selects which target is animated.
class ChatAnimationUpdater private constructor(
    private val type: Int,
    private val target: Any
) : ValueAnimator.AnimatorUpdateListener {

    constructor(contentView: View) : this(1, contentView)

    /**
     * For type 0 the animated value must be an Int color, such as one produced by
     * ValueAnimator.ofArgb.
     */
    internal constructor(fragment: ChatAgentProfileFragment) : this(0, fragment)

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                val fragment = target as ChatAgentProfileFragment
                fragment.binding.container.setBackgroundColor(animation.animatedValue as Int)
            }
            1 -> {
                val contentView = target as View
                val params = contentView.layoutParams
                params.height = animation.animatedValue as Int
                contentView.layoutParams = params
            }
            // Type 2 (ExoPlayer's time bar internals) stands in ChatAnimationUpdaterLibraryParts.kt.
        }
    }

}
