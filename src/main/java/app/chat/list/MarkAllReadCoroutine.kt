package app.chat.list

import kotlinx.coroutines.CoroutineScope

/** Marks the agent's messages read. */
class MarkAllReadCoroutine(private val viewModel: ChatViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.getAutoScanPeriod()
    }
}
