/*
 * Binds ListItemUI items to ItemSelvaRoBinding rows and forwards taps to handlers the caller sets.
 * List diffing runs on the background executor. Two rows count as the same item when their card
 * types match, and as unchanged when the items are equal.
 */
package app.selvaro

import android.view.LayoutInflater
import android.view.ViewGroup
import app.player.BackgroundExecutor
import app.player.BaseBindingAdapter
import app.player.DiffCallback
import app.selvaro.SelvaRoVM.ListItemUI
import co.peldator.android.databinding.ItemSelvaRoBinding

class SelvaRoAdapter :
    BaseBindingAdapter<ListItemUI, ItemSelvaRoBinding>(
        executor = BackgroundExecutor.executor,
        diffCallback = DiffCallback(
            { old: ListItemUI, new: ListItemUI -> old.card.type == new.card.type },
            { old: ListItemUI, new: ListItemUI -> old == new }
        )
    ) {

    // Runs when the whole row is tapped; while it is null, row taps do nothing.
    var onPrimaryClick: ((ListItemUI) -> Unit)? = null
    var onSecondaryClick: ((ListItemUI) -> Unit)? = null

    override fun bind(binding: ItemSelvaRoBinding, item: ListItemUI) {
        with(binding) {
            this.item = item
            // The lambdas read the handler properties at tap time, so a handler assigned after
            // binding still takes effect.
            root.setOnClickListener { onPrimaryClick?.invoke(item) }
            txtStatus.setOnClickListener { onSecondaryClick?.invoke(item) }
        }
    }

    // attachToParent is false because the list attaches the row view itself.
    override fun createBinding(parent: ViewGroup): ItemSelvaRoBinding =
        ItemSelvaRoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
}
