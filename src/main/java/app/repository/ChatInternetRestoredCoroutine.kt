/*
 * Resumes chat work after connectivity returns: if a room is known and is either still open or has
 * failed messages, it restarts polling, waits two seconds, then refreshes the agent profile,
 * retries sends and reloads history.
 */
package app.repository

import app.breach.model.MessageStatus
import kotlinx.coroutines.delay

class ChatInternetRestoredCoroutine(
    private val repository: ChatRepoImpl,
) {
    suspend operator fun invoke() {
        val roomInfo = repository.roomInfo ?: return
        val roomId = roomInfo.roomId ?: return
        val isRoomOpened = repository.poller.checkIfRoomIsStillOpened(roomId)

        // Error messages are only looked up when the room is no longer open.
        if (!isRoomOpened && repository.messageDao.getMessages(MessageStatus.ERROR).isEmpty()) return

        repository.startPolling()

        delay(2000L)

        repository.fetchAgentProfile()
        repository.retrySend()
        // Reads roomInfo again instead of reusing the earlier value, so the latest message id is
        // used.
        repository.loadHistory(repository.roomInfo?.lastMessageId)
    }
}
