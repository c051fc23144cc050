/*
 * Removal click handler: starts a repository scan of the shown item's path, then pops the
 * navigation back stack to leave the screen.
 */
package antivirus.details

import co.peldator.android.ui.dashboard.device.antivirus.virusdetails.VirusDetailsFragment
import androidx.navigation.fragment.findNavController

class VirusDetailsRemoveAction(private val fragment: VirusDetailsFragment) : () -> Unit {

    override fun invoke() {
        fragment.apply {
            viewModel.run {
                antivirusRepo.startScan(path)
            }
        }.findNavController().popBackStack()
    }
}
