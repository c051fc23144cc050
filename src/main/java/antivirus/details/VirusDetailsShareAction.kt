package antivirus.details

import co.peldator.android.R
import co.peldator.android.ui.dashboard.device.antivirus.virusdetails.VirusDetailsFragment
import extensions.navController

class VirusDetailsShareAction(private val fragment: VirusDetailsFragment) : () -> Unit {

    override fun invoke() {
        fragment.run {
            navController.g(R.id.mainScreenPager, false)
            val msg = sharedViewModel.value
            // If the infected item has not loaded yet, the preset message gets an empty path
            // instead of failing.
            msg.updateMessage(getString(R.string.chat_preset_message_virus_fix, vm.currentInfectedItem.value?.packageNameOrFilePath ?: ""), false)
        }
    }
}
