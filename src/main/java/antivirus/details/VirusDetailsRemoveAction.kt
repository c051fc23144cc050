package antivirus.details

import co.peldator.android.ui.dashboard.device.antivirus.virusdetails.VirusDetailsFragment
import extensions.navController

class VirusDetailsRemoveAction(private val fragment: VirusDetailsFragment) : () -> Unit {

    /**
     * The scan is requested on the shown path before navController.f() is called.
     */
    override fun invoke() {
        fragment.apply {
            vm.run {
                antivirusRepo.startScan(path)
            }
        }.navController.f()
    }
}
