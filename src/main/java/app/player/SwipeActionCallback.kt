/*
 * Lets RecyclerView rows be swiped left, with no drag directions, and reports the swiped row's
 * adapter position to onItemSwiped. While a row moves, onChildDraw first lets the base class
 * translate it, then paints the optional background, icon and label behind it, using coordinates
 * taken from the item view. When an icon exists, the background is drawn together with it. The
 * label is drawn only for leftward movement, and the background is painted under the label only
 * when no icon is set.
 */
package app.player

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextPaint
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import co.peldator.android.R

class SwipeActionCallback(
    val icon: Drawable? = null,
    val label: String? = null,
    val background: Drawable? = null,
    val swipeProgress: ((Int) -> Int)? = null,
    val onItemSwiped: (position: Int) -> Unit,
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Returning false rejects every move, so rows are never reordered by dragging.
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // bindingAdapterPosition can be RecyclerView.NO_POSITION when the holder is no longer
        // bound, and it is passed on as it is.
        onItemSwiped.invoke(viewHolder.bindingAdapterPosition)
    }

    override fun onChildDraw(
        canvas: Canvas, recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean,
    ) {
        super.onChildDraw(
            canvas,
            recyclerView,
            viewHolder,
            dX,
            dY,
            actionState,
            isCurrentlyActive
        )
        val itemView = viewHolder.itemView
        if (icon != null) {
            // The vertical centering offset is reused as the horizontal gap from the row edge; for
            // example, a 120px row and a 48px icon give 36px.
            val iconMargin = (itemView.height - icon.intrinsicHeight) / 2
            val iconTop = itemView.top + (itemView.height - icon.intrinsicHeight) / 2
            val iconBottom = iconTop + icon.intrinsicHeight
            if (dX > 0) {
                val iconLeft = itemView.left + iconMargin
                val iconRight = itemView.left + iconMargin + icon.intrinsicWidth
                icon.setBounds(iconRight, iconTop, iconLeft, iconBottom)
                background?.also {
                    it.setBounds(itemView.left, itemView.top, itemView.right, itemView.bottom)
                    it.draw(canvas)
                }
                icon.draw(canvas)
            } else if (dX < 0) {
                // For a leftward swipe the icon sits one margin in from the right edge: with right
                // 1080, margin 36 and width 48, the bounds run from 996 to 1044.
                val iconLeft = itemView.right - iconMargin - icon.intrinsicWidth
                val iconRight = itemView.right - iconMargin
                icon.setBounds(iconLeft, iconTop, iconRight, iconBottom)
                background?.also {
                    it.setBounds(itemView.left, itemView.top, itemView.right, itemView.bottom)
                    it.draw(canvas)
                }
                icon.draw(canvas)
            }
        }

        label?.also {
            if (dX < 0) {
                val context = recyclerView.context

                val myTextPaint = TextPaint().apply {
                    isAntiAlias = true
                    textSize = context.resources.getDimension(R.dimen.text_size_swipe)
                    color = Color.WHITE
                    typeface = ResourcesCompat.getFont(context, R.font.moderat_bold)
                }

                val textWidth = myTextPaint.measureText(it, 0, it.length)
                val textMargin = recyclerView.context.resources
                    .getDimension(R.dimen.text_margin_swipe)
                    .toInt()
                // Puts the text's vertical center on the row's middle. Ascent is negative, so
                // subtracting half of descent plus ascent moves the baseline down.
                val yPos = itemView.top + (itemView.height / 2f) - ((myTextPaint.descent() + myTextPaint.ascent()) / 2f)
                // Right-aligns the text one margin in from the row's right edge.
                val xPos = itemView.right - textWidth - textMargin

                if (icon == null) background?.also { drawable ->
                    drawable.setBounds(itemView.left, itemView.top, itemView.right, itemView.bottom)
                    drawable.draw(canvas)
                }

                canvas.drawText(it, xPos, yPos, myTextPaint)
            }
        }
    }

}
