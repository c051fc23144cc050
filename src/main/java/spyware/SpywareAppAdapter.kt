package spyware

import android.view.LayoutInflater
import android.view.ViewGroup
import app.callbacks.ClickHandler
import app.databinding.ItemHeaderBinding
import app.player.BackgroundExecutor
import app.player.BaseBindingAdapter
import app.player.DiffCallback
import spyware.ui.InfectedAppItem

/**
 * The spyware list's rows: one flagged app each; a tap hands the app to onItemClick.
 */
class SpywareAppAdapter : BaseBindingAdapter<InfectedAppItem, ItemHeaderBinding>(
    BackgroundExecutor.executor,
    DiffCallback({ old, new -> old.packageName == new.packageName }, { old, new -> old == new })
) {

    var onItemClick: ((InfectedAppItem) -> Unit)? = null

    override fun createBinding(parent: ViewGroup): ItemHeaderBinding =
        ItemHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun bind(binding: ItemHeaderBinding, item: InfectedAppItem) {
        binding.item = item
        binding.root.setOnClickListener(ClickHandler(this, item))
    }
}
