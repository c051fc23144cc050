/*
 * Polls a chat room's messages and turns each response into stored messages, listener callbacks
 * and a decision to stop or continue. startPolling launches one coroutine on an IO scope after
 * resetting the retry and empty-poll counters, and stopPolling cancels it. Each response lands in
 * handleResp, which works under a mutex. It tracks session expiry, retry backoff and runs of empty
 * replies, saves the kept messages through the DAO, and hands typing, system and outcome messages
 * to the callbacks. Its return value tells the caller whether polling should end.
 */
package app.net

import app.breach.dao.ChatDao
import app.breach.model.BodyKind
import app.breach.model.ChatMessage
import app.breach.model.MessageStatus
import app.breach.model.MessageType
import app.network.NetworkMonitor
import app.repository.ConnectionStateManager
import app.repository.SettingsRepo
import app.util2.AppUtilsKt.toChatMessage
import co.peldator.android.data.net.model.chat.ChatMassageResp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import retrofit2.Response

class ChatMessagesPoller(
    private val messageStore: ChatDao,
    internal val roomApi: ChatMessagesApi,
    private val onSessionExpired: () -> Unit,
    private val onIncomingMessages: suspend (List<ChatMessage>) -> Unit,
    private val onOutcomeMessages: suspend (List<ChatMessage>) -> Unit,
    private val connection: NetworkMonitor,
    private val chatStatusHandler: ConnectionStateManager,
    private val consentStore: SettingsRepo,
    private val onLogEvent: suspend (message: String) -> Unit

) {
    /**
     * SupervisorJob keeps one failed polling coroutine from cancelling the scope, so later
     * startPolling calls can still launch.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    internal var isRoomOpen: Boolean = false
    internal var isPolling: Boolean = false

    private var retryCount: Int = 0
    /**
     * Each retry multiplies the wait by this factor, giving waits of 3000 ms, then 3300, then
     * 3630, before retries run out.
     */
    private val backoffFactor: Double = 1.1
    private var pollingJob: Job? = null
    private var emptyPollCount: Int = 0


    private var retryDelayMs: Long = 3_000 // initial delay in ms

    private val mutex = Mutex()

    /** Long-polls the room's URL until it closes or polling stops (see runChatPolling). */
    fun startPolling(url: String) {
        isRoomOpen = true
        // A cancelled or finished job is not active, so a call after stopPolling starts a fresh
        // coroutine, while a call during polling only marks the room open.
        if (pollingJob?.isActive != true) pollingJob = scope.launch {
            mutex.withLock {
                emptyPollCount = 0
                retryCount = 0
                retryDelayMs = 3_000
            }
            runChatPolling(url)
        }
    }

    fun stopPolling() {
        isRoomOpen = false
        // Cancellation takes effect at the job's next suspension point, such as the delay in
        // canRetry.
        pollingJob?.cancel()
    }

    private suspend fun canRetry(): Boolean {
        // Allows at most three retries per run of failures and none while disconnected; each
        // allowed retry waits first and then grows the delay.
        if (
            connection.connectionType != NetworkMonitor.ConnectionType.DISCONNECTED &&
            retryCount < 3
        ) {
            delay(retryDelayMs)
            retryCount++
            retryDelayMs = (retryDelayMs * backoffFactor).toLong()
            return true
        }
        return false
    }


    suspend fun checkIfRoomIsStillOpened(roomId: String): Boolean {
        val resp = roomApi.fetchChatMessages(roomId, "0");
        handleResp(resp)
        // A 444 status is never 2xx, so this is true only for a 2xx reply; handleResp still runs
        // for its side effects, and its terminate result is dropped.
        return resp.isSuccessful && resp.raw().code != 444
    }


    internal suspend fun handleResp(resp: Response<List<ChatMassageResp>>): Boolean {
        mutex.withLock {
            var terminate = false
            val code = resp.raw().code
            val isByPassed = resp.isSuccessful

            // 444 is the session-expired signal: the room is marked closed and polling is told to
            // end, while the backoff is still reset below.
            if (code == 444) {
                onSessionExpired()
                isRoomOpen = false
                terminate = true
            }
            if (isByPassed || code == 444) {
                retryCount = 0
                retryDelayMs = 3_000
                chatStatusHandler.refreshOnStart()
            } else {
                chatStatusHandler.setInternetError()
                if (!canRetry())
                    terminate = true
            }

            val messages = resp.body()

            // Retrofit gives a null body for non-2xx replies, so message handling happens only for
            // successful responses.
            messages?.map { toChatMessage(it) }?.let { chatMassageResps ->

                chatMassageResps
                    .filter { it.type === MessageType.INCOME }
                    .forEach {
                        // This runs before storePolledMessages, so these INCOME entries reach it already
                        // marked SENT.
                        it.updateStatus(MessageStatus.SENT)
                    }

                val removeCommentsOfSendLogs = chatMassageResps
                    .any { message -> message.type == MessageType.COMMENT && message.bodyKind === BodyKind.SEND_LOGS }

                // The stored set is every OUTCOME and INCOME message plus comments with a known
                // body kind; no other message is stored.
                val commentsTobeDeleted =
                    chatMassageResps.filter { it.type == MessageType.OUTCOME || it.type == MessageType.INCOME || (it.type == MessageType.COMMENT && it.bodyKind !== BodyKind.UNKNOWN) };


                // send-logs comments are dropped when analytics consent is off
                val sendlogsTobeDeleted = if (!removeCommentsOfSendLogs) {
                    commentsTobeDeleted
                } else {
                    // A null settings result counts as consent off, since only an explicit true
                    // keeps send-logs comments.
                    val analyticsSettings = consentStore.fetchStatus(false);
                    if (analyticsSettings?.userConsents?.appStatistics != true) {
                        onLogEvent("analytics consent is off");
                        commentsTobeDeleted.filterNot { message -> message.type == MessageType.COMMENT && message.bodyKind === BodyKind.SEND_LOGS }
                    } else commentsTobeDeleted
                }
                // first process the messages before encapsulation removing the logs actions
                messageStore.storePolledMessages(sendlogsTobeDeleted)

                // These kinds are not in the stored set above, so they reach only this callback.
                val incomingMessages =
                    chatMassageResps.filter { it.type === MessageType.AGENT_UNTYPING || it.type === MessageType.AGENT_TYPING || it.type === MessageType.SYSTEM || it.type === MessageType.XACTION }
                if (incomingMessages.isNotEmpty()) {
                    onIncomingMessages(incomingMessages)
                }


                val outcomeMessages =
                    chatMassageResps.filter { it.type === MessageType.OUTCOME }
                if (outcomeMessages.isNotEmpty()) {
                    onOutcomeMessages(outcomeMessages)
                }

            };


            if (isByPassed) {
                val messages = resp.body()
                if (messages.isNullOrEmpty())
                    emptyPollCount++
                else
                    emptyPollCount = 0
                // Only successful replies count: five empty or null bodies in a row end polling,
                // any non-empty reply resets the count, and failed replies leave it untouched.
                if (emptyPollCount > 4) terminate = true
            }
            return terminate

        }


    }


}
