/*
 * Shows each UILeakDescription as an expandable text row, with diffing on
 * BackgroundExecutor.executor. The bind parameter is copied into the binding's count before the
 * base class binds the item. Each row's header view gets a ClickHandler built from that row's
 * binding.
 */
package app.identity

import android.view.LayoutInflater
import android.view.ViewGroup
import app.auth.ui.ClickHandler
import app.breach.ui.UILeakDescription
import app.databinding.ExpandableTextBinding
import app.player.BackgroundExecutor
import app.player.BaseBindingAdapter
import app.player.BindingViewHolder
import app.player.DiffCallback

/**
 * Shows leak descriptions as expandable text items
 */
internal class LeakDescriptionAdapter :
    BaseBindingAdapter<UILeakDescription, ExpandableTextBinding>(
        BackgroundExecutor.executor, DiffCallback()
    ) {

    override fun createBinding(parent: ViewGroup): ExpandableTextBinding {
        return ExpandableTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ExpandableTextBinding>, count: Int) {
        // Set before delegating, so count is already in place when the base implementation binds.
        holder.binding.count = count
        super.onBindViewHolder(holder, count)
    }

    override fun bind(binding: ExpandableTextBinding, item: UILeakDescription) {
        // The handler receives the whole binding, not the item.
        binding.headerText.setOnClickListener(ClickHandler(binding))
        // The item's title goes into the binding's subtitle and its text into the binding's title.
        // Keep this pairing in step with the layout.
        binding.subtitle = item.title
        binding.title = item.text
    }
}

/** The row's header, which toggles its description. */
private val ExpandableTextBinding.headerText get() = leakedTitle
