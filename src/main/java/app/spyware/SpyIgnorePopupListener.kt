package app.spyware

import androidx.navigation.fragment.findNavController
import co.peldator.android.ui.dashboard.device.spyware.details.SpyDetailsFragment

/**
 * Ignores the shown app and leaves its details screen.
 */
class SpyIgnorePopupListener(private val fragment: SpyDetailsFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.ignore()
        fragment.findNavController().navigateUp()
    }
}
