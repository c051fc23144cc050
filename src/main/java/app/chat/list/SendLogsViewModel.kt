package app.chat.list

import androidx.lifecycle.ViewModel
import app.breach.model.ChatMessage
import app.repository.ScanRepo
import kotlinx.coroutines.CoroutineScope

/** One send-logs request of the agent in the chat list; its button uploads the app's logs. */
class SendLogsViewModel(private val chatRepo: ScanRepo, @JvmField val message: ChatMessage) : ViewModel() {

    suspend fun sendLogs() = chatRepo.removeThreat(message)
}

class SendLogsCoroutine(private val viewModel: SendLogsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.sendLogs()
}
