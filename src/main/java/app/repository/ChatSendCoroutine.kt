/*
 * Sends every message stored with SENDING status, one after another, while holding the repository
 * mutex so no other locked send runs at the same time.
 */
package app.repository

import app.breach.model.MessageStatus
import kotlinx.coroutines.sync.withLock

class ChatSendCoroutine(
    private val repository: ChatRepoImpl,
) {
    suspend operator fun invoke() {
        repository.mutex.withLock {
            val pending = repository.messageDao.getMessages(MessageStatus.SENDING)
            for (msg in pending) {
                sendPendingMessage(repository, msg)
            }
        }
    }
}
