/*
 * Sizes each RecyclerView item to a fraction of the screen width and spaces items through their
 * layout margins rather than through item offsets, which stay zero. A lone item is centered. With
 * several items, the first and last are centered on screen and neighbours are separated by
 * sideMarginDp in total. The work runs on every getItemOffsets pass, so the width and margins are
 * rewritten whenever the list is laid out.
 */
package app.player

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class PagerItemDecoration(
    private val context: Context,
    private val itemWidthRatio: Float = 0.85f,
    private val sideMarginDp: Float = 16f
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val params = view.layoutParams as RecyclerView.LayoutParams
        val position = params.viewLayoutPosition

        // No offsets; spacing comes from the item's margins
        outRect.set(0, 0, 0, 0)
        val adapterPosition = parent.getChildAdapterPosition(view)
        val itemCount = state.itemCount

        // Views without an adapter position, such as ones being removed, keep their existing size
        // and margins.
        if (adapterPosition == RecyclerView.NO_POSITION) return

        val layoutParams = view.layoutParams
        val screenWidth = context.resources.displayMetrics.widthPixels
        // The width is taken from the full screen, not the parent: a 1080 px screen with ratio
        // 0.85 gives 918 px.
        layoutParams.width = (screenWidth * itemWidthRatio).toInt()
        val itemWidth = layoutParams.width

        if (itemCount == 1) {
            // Center the single item
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                // Continuing the example, (1080 - 918) / 2 = 81 px on each side centers the item.
                val horizontalMargin = (screenWidth - itemWidth) / 2
                layoutParams.setMarginStart(horizontalMargin)
                layoutParams.setMarginEnd(horizontalMargin)
            }
        } else {
            // Apply margins for multiple items
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                // Each side gets half the spacing, so two neighbours add up to sideMarginDp: 8 dp
                // per side, which is 22 px at density 2.75.
                val marginPx = (sideMarginDp / 2).dpToPx(context)

                when (adapterPosition) {
                    0 -> {
                        // First item: centered start, half spacing at the end
                        layoutParams.setMarginStart((screenWidth - itemWidth) / 2)
                        layoutParams.setMarginEnd(marginPx)
                    }

                    // With exactly two items, positions 0 and 1 fall into the first and last
                    // branches, and no item uses the middle case.
                    itemCount - 1 -> {
                        // Last item: half spacing at the start, centered end
                        layoutParams.setMarginStart(marginPx)
                        layoutParams.setMarginEnd((screenWidth - itemWidth) / 2)
                    }

                    else -> {
                        // Middle items: equal margins on both sides
                        layoutParams.setMarginStart(marginPx)
                        layoutParams.setMarginEnd(marginPx)
                    }
                }
            }
        }
    }

    /**
     * The converted value is truncated toward zero, not rounded.
     */
    private fun Float.dpToPx(context: Context): Int =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this,
            context.resources.displayMetrics
        ).toInt()
}
