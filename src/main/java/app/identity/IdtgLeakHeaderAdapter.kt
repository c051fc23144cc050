/*
 * Renders a list of BreachInfoWrapper rows: header rows with a single-text binding and leak rows
 * with a detail binding, chosen by isHeader. Diffing runs on BackgroundExecutor.executor through a
 * DiffCallback built from two checks. Rows are the same row when their item ids match. They are
 * unchanged when title, name and header text match. Leak rows get a ClickHandler built from the
 * row and this adapter. onItemClick is a settable callback taking a leak and stays null until
 * assigned.
 */
package app.identity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.breach.ui.UILeakedItem
import app.breach.ui.id
import app.breach.ui.name
import app.callbacks.ClickHandler
import app.databinding.DetailBinding2 as DetailBinding
import app.databinding.SingleTextBinding3 as SingleTextBinding
import app.player.BackgroundExecutor
import app.player.BoundListAdapter
import app.player.DiffCallback
import co.peldator.android.R

/**
 * Lists leaked items under section headers
 */
internal class IdtgLeakHeaderAdapter: BoundListAdapter<BreachInfoWrapper, SingleTextBinding, DetailBinding>(
         BackgroundExecutor.executor,
        DiffCallback(LeakItemSameIdCheck, LeakItemContentsCheck)
    ) {

    var onItemClick: ((UILeakedItem) -> Unit)? = null

    /** Redraws a row that was swiped away, the list itself still holding it. */
    fun restoreItem(position: Int) = notifyItemChanged(position)

    /**
     * Headers are the primary type and so go through createPrimaryBinding and bindPrimary. All
     * other rows use the detail binding.
     */
    override fun isPrimaryType(item: BreachInfoWrapper): Boolean {
        return item.isHeader
    }

    override fun bindPrimary(
        holder: SingleTextBinding,
        item: BreachInfoWrapper,
        count: Int,
        firstUpdateForBinding: Boolean
    ) {
        holder.txtScreen.text = item.headerText
    }

    override fun bindSecondary(
        holder: DetailBinding,
        item: BreachInfoWrapper,
        count: Int,
        firstUpdateForBinding: Boolean
    ) {
        // The whole leak item goes to the layout's data binding, which decides which fields it
        // shows.
        holder.detailItem = item.item

        // Only leak rows are clickable
        if (!item.isHeader) {
            // The listener is set again on every bind, so a recycled view always holds a handler
            // for the row it now shows.
            holder.root.setOnClickListener(ClickHandler(item, this))
        }
    }

    override fun createPrimaryBinding(parent: ViewGroup): SingleTextBinding{
        return SingleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun createSecondaryBinding(parent: ViewGroup): DetailBinding {

        // Inflated through DataBindingUtil with the item_leaks_list layout, so that layout
        // resource must produce a DetailBinding.
        return DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_leaks_list, parent, false)
    }

    object LeakItemSameIdCheck: (BreachInfoWrapper, BreachInfoWrapper) -> Boolean

    {
        override fun invoke(o: BreachInfoWrapper, n: BreachInfoWrapper): Boolean {
            // Headers carry no item, so any two headers compare as the same row (null equals
            // null). The contents check then tells them apart by header text.
            return o.item?.id == n.item?.id
        }
    }

    object LeakItemContentsCheck: (BreachInfoWrapper, BreachInfoWrapper) -> Boolean
    {
        // Equal title, name and header text count as unchanged. Changes to other fields do not rebind the row.
        override fun invoke(o: BreachInfoWrapper, n: BreachInfoWrapper): Boolean {
            return o.item?.getTitle() == n.item?.getTitle() &&
            o.item?.name == n.item?.name && o.headerText == n.headerText
        }
    }
}
