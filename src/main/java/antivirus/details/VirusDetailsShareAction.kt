/*
 * Share click handler: pops back to the main screen pager, keeping it on the stack, then posts a
 * preset chat message through the shared view model.
 */
package antivirus.details

import co.peldator.android.R
import co.peldator.android.ui.dashboard.device.antivirus.virusdetails.VirusDetailsFragment
import androidx.navigation.fragment.findNavController

class VirusDetailsShareAction(private val fragment: VirusDetailsFragment) : () -> Unit {

    override fun invoke() {
        fragment.run {
            findNavController().popBackStack(R.id.mainScreenPager, false)
            val msg = sharedViewModel
            // A null current item puts an empty name into the message.
            msg.sendMessage(getString(R.string.chat_preset_message_virus_fix, viewModel.currentItem.value?.packageNameOrFilePath ?: ""), false)
        }
    }
}
