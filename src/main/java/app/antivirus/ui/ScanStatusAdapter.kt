/*
 * Binds each scanning-block status from the antivirus scan view model into an inflated list item
 * layout, handing the base adapter a shared background executor and a DiffCallback.
 */
package app.antivirus.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.databinding.ScanItemBinding
import app.player.BackgroundExecutor
import app.player.BaseBindingAdapter
import app.player.DiffCallback
import co.peldator.android.ui.dashboard.device.antivirus.scan.AntivirusScanVM

class ScanStatusAdapter(
	val lifecycleOwner: LifecycleOwner
) : BaseBindingAdapter<AntivirusScanVM.ScanningBlockStatus, ScanItemBinding>(BackgroundExecutor.executor, DiffCallback()) {

	override fun bind(binding: ScanItemBinding, item: AntivirusScanVM.ScanningBlockStatus) {
		// Without a lifecycle owner, LiveData-backed expressions in the item layout would not
		// observe changes and refresh while the owner is active.
		binding.setLifecycleOwner(lifecycleOwner)
		binding.scanItem = item
	}

	override fun createBinding(parent: ViewGroup): ScanItemBinding {
		val inflater = LayoutInflater.from(parent.context)

		// The view is inflated with the parent's layout params but not attached, leaving
		// attachment to the caller.
		return ScanItemBinding.inflate(inflater, parent, false)
	}

}
