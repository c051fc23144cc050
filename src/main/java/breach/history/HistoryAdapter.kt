/*
 * Shows leaked items as clickable rows. bind hands each UILeakedItem to the layout's view model
 * and forwards taps to onItemClick, while the two comparator objects tell the diff which rows are
 * the same item and whether their content changed.
 */
package breach.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.breach.ui.UILeakedItem
import app.breach.ui.domain
import app.breach.ui.key
import app.breach.ui.title
import app.databinding.ItemHistoryListBinding
import app.player.BackgroundExecutor
import app.player.BaseBindingAdapter
import app.player.DiffCallback
import co.peldator.android.R

class HistoryAdapter : BaseBindingAdapter<UILeakedItem, ViewDataBinding>(BackgroundExecutor.executor, DiffCallback(
    ItemIdComparator, ItemContentComparator)) {

    var onItemClick: ((UILeakedItem) -> Unit)? = null

    override fun createBinding(parent: ViewGroup): ViewDataBinding {
        return ItemHistoryListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bind(binding: ViewDataBinding, item: UILeakedItem) {
        binding as ItemHistoryListBinding
        binding.setViewModel(item)
        // The listener captures this item and is replaced on every bind, so a recycled row reports
        // its current item; while onItemClick is null, taps do nothing.
        binding.root.setOnClickListener { onItemClick?.invoke(item) }
    }

    object ItemIdComparator : (UILeakedItem, UILeakedItem) -> Boolean {
        override fun invoke(old: UILeakedItem, new: UILeakedItem) = old.key == new.key
    }

    object ItemContentComparator : (UILeakedItem, UILeakedItem) -> Boolean {
        override fun invoke(old: UILeakedItem, new: UILeakedItem) =
            old.title == new.title && old.domain == new.domain
    }

}
