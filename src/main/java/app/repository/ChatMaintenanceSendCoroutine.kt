/*
 * Sends one maintenance text while holding the repository mutex. Only when the send returns a
 * non-null result does it clear the profile cache and restart polling.
 */
package app.repository

import kotlinx.coroutines.sync.withLock

class ChatMaintenanceSendCoroutine(
    private val repository: ChatRepoImpl,
    private val text: String,
) {
    suspend operator fun invoke() {
        repository.mutex.withLock {
            // Maintenance messages are sent with a "//" prefix.
            val sent = repository.sendMessageInternal("//$text")
            if (sent != null) {
                repository.profileCache.reset()
                repository.startPolling()
            }
        }
    }
}
