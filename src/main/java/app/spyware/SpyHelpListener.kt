package app.spyware

import androidx.navigation.fragment.findNavController
import co.peldator.android.R
import co.peldator.android.ui.dashboard.device.spyware.details.SpyDetailsFragment

/**
 * Returns to the main screen and puts a fix request for the shown app into the chat.
 */
class SpyHelpListener(private val fragment: SpyDetailsFragment) : () -> Unit {
    override fun invoke() {
        val packageName = fragment.viewModel.infectedApp.value?.packageName.orEmpty()
        fragment.findNavController().popBackStack(R.id.mainScreenPager, false)
        fragment.sharedViewModel.sendMessage(
            fragment.getString(R.string.chat_preset_message_virus_fix, packageName),
            false
        )
    }
}
