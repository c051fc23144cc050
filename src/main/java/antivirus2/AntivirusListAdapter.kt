/*
 * Shows a list of AntivirusInfoWrapper entries in two row layouts: wrappers with header text get a
 * single-text row, all others get an item summary row with a click listener. isPrimaryType picks
 * the layout, and the two companion comparators drive list diffing on a background executor.
 */
package antivirus2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import antivirus.InfectedItemUI
import app.callbacks.ClickHandler
import app.databinding.ItemSummaryBinding
import app.databinding.SingleTextBinding3
import app.player.BackgroundExecutor
import app.player.BoundListAdapter
import app.player.DiffCallback

class AntivirusListAdapter : BoundListAdapter<AntivirusInfoWrapper, ViewDataBinding, ViewDataBinding>(BackgroundExecutor.executor, DiffCallback(::areItemsTheSame, ::areContentsTheSame)) {
    
    companion object {
        /**
         * Two headers are the same row when their texts match. In every other case, including a
         * header against an item, the check compares packageNameOrFilePath, which reads as null
         * when item is null.
         */
        private fun areItemsTheSame(old: AntivirusInfoWrapper, new: AntivirusInfoWrapper): Boolean {
            val aTrue = old.hasHeader; val bTrue = new.hasHeader
            return if (aTrue && bTrue) {
                old.headerText == new.headerText
            } else {
                old.item?.packageNameOrFilePath == new.item?.packageNameOrFilePath
            }
        }
        
        private fun areContentsTheSame(old: AntivirusInfoWrapper, new: AntivirusInfoWrapper): Boolean {
            val aTrue = old.hasHeader; val bTrue = new.hasHeader
            return if (aTrue && bTrue) {
                old.headerText == new.headerText
            } else {
                // Only installTime and icon are compared, so a change to any other field of an
                // item keeps the old row content.
                old.item?.installTime == new.item?.installTime && old.item?.icon == new.item?.icon
            }
        }
    }
    
    var onItemClick: ((InfectedItemUI) -> Unit)? = null
    
    override fun createPrimaryBinding(parent: ViewGroup): ViewDataBinding = app.databinding.SingleTextBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
    
    override fun createSecondaryBinding(parent: ViewGroup): ViewDataBinding = app.databinding.ItemSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    
    override fun isPrimaryType(item: AntivirusInfoWrapper): Boolean = item.hasHeader
    
    override fun bindPrimary(binding: ViewDataBinding, item: AntivirusInfoWrapper, position: Int, lastPosition: Boolean) {
        // The cast holds because isPrimaryType sends only header wrappers here, and those rows
        // come from createPrimaryBinding.
        val binder = binding as app.databinding.SingleTextBinding3
        binder.txtScreen.text = item.headerText
    }
    
    override fun bindSecondary(binding: ViewDataBinding, item: AntivirusInfoWrapper, position: Int, lastPosition: Boolean) {
        val binder = binding as app.databinding.ItemSummaryBinding
        binder.setItem(item.item)
        if (!item.hasHeader) {
            binder.root.setOnClickListener(ClickHandler(item, this))
        }
    }
}
