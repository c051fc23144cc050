/*
 * Feeds an animated Int color into the ChatFragment header. Type 0 tints the header container's
 * background, and any other type tints the header text.
 */
package app.chat.list

import android.animation.ValueAnimator
import co.peldator.android.ui.chat.ChatFragment

class ChatFragmentColorUpdater(private val fragment: ChatFragment, private val type: Int) : ValueAnimator.AnimatorUpdateListener {

	override fun onAnimationUpdate(animation: ValueAnimator) {
		fragment.bind.apply {
			when (type) {
				0 -> chatHeaderContainer.setBackgroundColor(animation.animatedValue as Int)
				else -> chatHeaderText.setTextColor(animation.animatedValue as Int)

			}
		}

	}
}
