package app.player

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TopSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A view that getChildViewHolder cannot resolve still gets bottom spacing, never top spacing.
        parent.getChildViewHolder(view)?.apply {
            if (bindingAdapterPosition == 0) {
                outRect.top = spacing
            }
        }
        outRect.bottom = spacing
    }
}
