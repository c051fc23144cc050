package app.player

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TopSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View?, parent: RecyclerView?, state: RecyclerView.State) {
        // A view that RecyclerView.K cannot resolve still gets bottom spacing, never top spacing.
        RecyclerView.K(view)?.apply {
            if (e() == 0) {
                outRect.top = spacing
            }
        }
        outRect.bottom = spacing
    }
}
