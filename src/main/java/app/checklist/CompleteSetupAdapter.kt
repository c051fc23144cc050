/*
 * Shows setup-checklist cards in a list and keeps at most one card expanded, animating its height
 * between a collapsed and an expanded dimension. expandItem stores the old and new expanded
 * positions and asks for both rows to be rebound. onBindViewHolder then compares each row's
 * position with those two fields, and checks whether the row's content is visible, to animate it
 * open, animate it closed, or snap it to the collapsed height.
 */
package app.checklist

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.databinding.ActionCardBinding
import app.core.Logger2
import app.dashboard.SetupBlockType
import app.chat.list.ChatAnimationUpdater
import app.player.BackgroundExecutor
import app.player.BaseBindingAdapter
import app.player.BindingViewHolder
import app.player.DiffCallback
import app.player.getLogTag
import co.peldator.android.R

class CompleteSetupAdapter : BaseBindingAdapter<CompleteSetupAdapter.CompleteSetupItem, ViewDataBinding>(
    BackgroundExecutor.executor,
    DiffCallback()
) {

    var onItemClick: ((type: SetupBlockType) -> Unit)? = null

    var onIgnoreClick: ((type: SetupBlockType) -> Unit)? = null

    data class CompleteSetupItem(
        @JvmField val type: SetupBlockType,
        @JvmField val isCompleted: Boolean,
        @JvmField val isIgnored: Boolean,
        @JvmField val canBeIgnored: Boolean,
        @JvmField val pos: Int,
        @JvmField val title: String,
        @JvmField val subtitle: String,
        @JvmField val description: String,
        @JvmField val iconResId: Int,
        @JvmField val buttonText: String
    ) {
        /**
         * Computed in the class body, so it is left out of equals, hashCode and copy, but it
         * depends only on constructor values and stays consistent with them.
         */
        @JvmField val isResolved = isCompleted || isIgnored
    }

    override fun bind(binding: ViewDataBinding, item: CompleteSetupItem) {
        (binding as ActionCardBinding).apply {
            setCardModel(item)
            // Both buttons use the same listener class with the same item and differ only in the
            // last argument: 0 for the action button, 1 for the ignore link.
            btnAction.setOnClickListener(ChecklistItemClickListener(this@CompleteSetupAdapter, item, 0))
            tvIgnore.setOnClickListener(ChecklistItemClickListener(this@CompleteSetupAdapter, item, 1))
        }
    }

    override fun createBinding(parent: ViewGroup): ViewDataBinding {
        return ActionCardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ViewDataBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        // The cast holds because createBinding only ever inflates ActionCardBinding.
        val binding: ActionCardBinding = holder.binding as ActionCardBinding
        val view = binding.root
        view.clipToOutline = true
        view.setOnClickListener(ChecklistProgressClickListener(binding, this@CompleteSetupAdapter, position))
        Logger2.withTag(getLogTag()).recordException(
            "onBindViewHolder pos = " + position + ", expandedPos = " + expandedPosition +
                    ", prevExpandedPos = " + previousExpandedPosition, true
        )

        // expandItem notifies both positions. Tapping the expanded card again clears
        // expandedPosition, which collapses it. Otherwise the old card collapses and the new one expands.
        if (position == previousExpandedPosition && position == expandedPosition) {
            // same item tapped again: toggle it
            val contentExpand: View = binding.contentExpand
            val shouldExpand = contentExpand.visibility != View.VISIBLE
            if (shouldExpand) {
                showContent(binding)
            } else {
                hideContent(binding)
            }
        } else if (position == previousExpandedPosition) {
            // expanded but now we're collapsing
            val contentExpand: View = binding.contentExpand
            // Animates closed only if the content is still open, so a later rebind of this row,
            // such as on scroll, leaves it collapsed without replaying the animation.
            if (contentExpand.visibility == View.VISIBLE) {
                hideContent(binding)
            }
        } else if (position == expandedPosition) {
            // expand, may be
            val contentExpand: View = binding.contentExpand
            // Likewise, animates open only from GONE, so rebinding the expanded row keeps it open
            // without animating again.
            if (contentExpand.visibility == View.GONE) {
                showContent(binding)
            }
        } else {
            // neither expanding nor collapsing: show the collapsed state without animating
            val contentExpand: View = binding.contentExpand
            // A recycled view can arrive expanded from another row, so its content is hidden and
            // its height is reset to the collapsed dimension.
            if (contentExpand.visibility == View.VISIBLE) {
                contentExpand.visibility = View.GONE
                view.layoutParams.height =
                    view.context.resources.getDimensionPixelOffset(R.dimen.item_checklist_height_collapsed)
                view.requestLayout()
            }
        }
    }

    /**
     * -1 means no card is expanded. Writing this field directly skips expandItem, so
     * previousExpandedPosition is not updated and no rows are rebound.
     */
    @JvmField var expandedPosition = -1
    private var previousExpandedPosition = -1

    private fun hideContent(binding: ActionCardBinding) {
        val res = binding.root.context.resources
        with(binding.contentExpand) {
            // Content visibility flips at once, and only the card height animates afterwards.
            visibility = View.GONE
        }
        animateItemHeight(
            binding.root,
            res.getDimensionPixelOffset(R.dimen.item_checklist_height_expanded),
            res.getDimensionPixelOffset(R.dimen.item_checklist_height_collapsed),
        )
    }

    private fun showContent(binding: ActionCardBinding) {
        val res = binding.root.context.resources
        with(binding.contentExpand) {
            visibility = View.VISIBLE
        }
        animateItemHeight(
            binding.root,
            res.getDimensionPixelOffset(R.dimen.item_checklist_height_collapsed),
            res.getDimensionPixelOffset(R.dimen.item_checklist_height_expanded),
        )
    }

    private fun animateItemHeight(
        view: View,
        fromHeight: Int,
        toHeight: Int,
        onStart: (() -> Unit)? = null,
        onEnd: (() -> Unit)? = null
    ) {
        // Over 200 ms the animator produces integers from fromHeight to toHeight and passes each
        // to ChatAnimationUpdater for this view. The optional callbacks go through
        // AnimatorCallbacks.
        val anim = ValueAnimator.ofInt(fromHeight, toHeight)
        anim.addUpdateListener(ChatAnimationUpdater(view))
        anim.addListener(AnimatorCallbacks(onStart, onEnd))
        anim.duration = 200
        anim.start()
    }

    fun expandItem(position: Int) {
        Logger2.withTag(getLogTag())
            .recordException("expandItem pos = $position", true)
        // Example: with card 3 expanded, expandItem(5) sets previous to 3 and expanded to 5, so
        // row 3 collapses and row 5 opens. Calling expandItem(5) again sets previous to 5 and
        // expanded to -1, which collapses row 5.
        previousExpandedPosition = expandedPosition
        val lastItemId = previousExpandedPosition
        expandedPosition = if (position == expandedPosition) -1 else position
        notifyItemChanged(lastItemId)
        notifyItemChanged(position)
    }
}
