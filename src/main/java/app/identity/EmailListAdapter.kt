/*
 * Adapts breach items to ItemBinding rows and sets a click handler on each row. Updates are diffed
 * through a DiffCallback, which is handed a background executor. Two items count as the same entry
 * when their ids match. A row is rebound only when name, verification, severity or risk score
 * differ.
 */
package app.identity

import android.view.LayoutInflater
import android.view.ViewGroup
import app.breach.model.BreachItem
import app.callbacks.ClickHandler
import app.databinding.ItemBinding
import app.player.BackgroundExecutor
import app.player.BaseBindingAdapter
import app.player.DiffCallback

class EmailListAdapter : BaseBindingAdapter<BreachItem, ItemBinding>(BackgroundExecutor.executor, DiffCallback(
  EmailItemSameIdCallback,
  EmailItemSameContentCallback
)) {

  var onItemClick: ((item: BreachItem) -> Unit)? = null

  override fun createBinding(parent: ViewGroup): ItemBinding {
    val inflater = LayoutInflater.from(parent.context)
    // Passing false leaves attaching the inflated view to parent to the list itself.
    return ItemBinding.inflate(inflater, parent, false)
  }

  override fun bind(binding: ItemBinding, item: BreachItem) {
    binding.item = item
    // Every bind sets a fresh ClickHandler holding this adapter and the current item.
    binding.root.setOnClickListener(ClickHandler(this, item))
  }

  object EmailItemSameIdCallback : Function2<BreachItem, BreachItem, Boolean> {
    override fun invoke(old: BreachItem, new: BreachItem): Boolean = old.id == new.id
  }

  object EmailItemSameContentCallback : Function2<BreachItem, BreachItem, Boolean> {
    override fun invoke(old: BreachItem, new: BreachItem) = (
      old.name == new.name &&
        old.isVerified == new.isVerified &&
        old.severity == new.severity &&
        old.riskScore == new.riskScore)
  }

}
