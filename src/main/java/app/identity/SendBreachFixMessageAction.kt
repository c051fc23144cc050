package app.identity

import androidx.navigation.fragment.findNavController
import app.breach.ui.UILeakedItem
import app.chat.list.ChatViewModel
import co.peldator.android.R
import co.peldator.android.ui.dashboard.identity.idtg.IdtgLeakDetailsFragment

/**
 * Returns to the main screen and puts a breach fix request for the leak's e-mail into the chat
 */
internal class SendBreachFixMessageAction(
    private val fragment: IdtgLeakDetailsFragment,
    private val chatViewModel: ChatViewModel,
    private val leakItem: UILeakedItem
) : () -> Unit {
    override fun invoke() {
        // Inclusive is false, so everything above the main pager is popped and the pager itself
        // stays.
        fragment.findNavController().popBackStack(R.id.mainScreenPager, false)
        // The leak's e-mail fills the placeholder in the preset breach fix message.
        val message =
            fragment.getString(R.string.chat_preset_message_breach_fix, leakItem.getEmail())
        chatViewModel.updateMessage(message)
    }
}
