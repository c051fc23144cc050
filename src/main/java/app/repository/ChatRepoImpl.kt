package app.repository

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.breach.dao.ChatDao
import app.breach.model.AgentProfile
import app.breach.model.ChatMessage
import app.breach.model.MessageStatus
import app.breach.model.MessageType
import app.callbacks.MessageSink
import app.common.UpdateProgramState
import app.logstore.FileLogStorage
import app.net.ChatApi
import app.net.ChatMessagesApi
import app.net.ChatMessagesPoller
import app.net.TokenStore
import app.network.NetworkListener
import app.network.NetworkMonitor
import app.network.RetrofitBuilder
import app.util2.AppUtilsKt.toChatMessage
import co.peldator.android.BuildConfig
import co.peldator.android.data.net.model.chat.AuthorizeResp
import co.peldator.android.data.net.model.chat.ChatMassageResp
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.flow.Flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.IOException
import java.util.Locale
import java.util.UUID

/**
 * The support chat (callers type it ScanRepo; each member's chat meaning is noted on it). The
 * account token buys a chat token and the chat's URLs; a room is restored or opened, the user's
 * messages are stored first (SENDING, so a failed one stays and can be sent again) and posted, and
 * the room is long-polled for the agent's messages and typing. Message types follow the server's
 * side: INCOME is the user's message, OUTCOME the agent's.
 */
class ChatRepoImpl(
    private val api: ChatApi,
    pollingApi: ChatMessagesApi,
    private val tokenStore: TokenStore,
    val messageDao: ChatDao,
    private val context: Context,
    private val notifier: MessageSink,
    private val sessionManager: UpdateProgramState,
    userProfileRepo: SettingsRepo,
) : ScanRepo, ProtectionState {

    /** A room: roomId is its long-poll URL, the other URLs are the server's for the room. */
    class RoomInfo(
        val id: String?, val roomId: String?, val post: String?, val history: String?,
        val profile: String?, val rating: String?, var isOpened: Boolean = true, var lastMessageId: Long? = null,
    )

    /** The agent of the open room; reset asks the server for it again. */
    inner class ProfileCache {
        val live = MutableLiveData<AgentProfile?>()

        @Volatile
        var profile: AgentProfile? = null
            set(value) {
                field = value
                live.postValue(value)
            }

        fun reset() {
            scope.launch { fetchAgentProfile() }
        }
    }

    private val connectionState = ConnectionStateManagerImpl(this)
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineExceptionHandler { _, e ->
        Log.w("ChatRepo", e)
        if (e is IOException) connectionState.setInternetError()
    })
    private val network = NetworkMonitor(context)
    private val typing = MutableLiveData(false)
    private var urls: AuthorizeResp? = null
    val mutex = Mutex()
    val profileCache = ProfileCache()

    @Volatile
    var roomInfo: RoomInfo? = null

    val poller = ChatMessagesPoller(
        messageDao, pollingApi, ::onRoomClosed, ::onIncoming, ::onAgentMessages, network,
        connectionState, userProfileRepo
    ) { Log.i("ChatRepo", it) }

    init {
        network.listeners.add(NetworkListener { scope.launch { onConnectionChanged(it) } })
        context.registerReceiver(network.connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun isAvailable() = roomInfo?.isOpened == true

    override fun isGranted() = profileCache.profile != null

    /** Every stored chat entry: the user's and the agent's messages and the send-logs requests. */
    override fun observeThreatList(): LiveData<List<ChatMessage>> = messageDao.observeAllMessages()

    /** The conversation, the user's and the agent's messages. */
    override fun getThreats(): Flow<List<ChatMessage>> = messageDao.observeMessages(MessageType.INCOME, MessageType.OUTCOME)

    /** Whether the agent is typing. */
    override fun observeScanning(): LiveData<Boolean> = typing

    override fun getScanStatus() = connectionState.getState()

    override fun observeScanStatus() = connectionState.getStateLive()

    /** Marks the agent's unread messages (status NONE) read (SENT); returns how many there were. */
    override suspend fun getAutoScanPeriod(): Long {
        val unread = messageDao.getMessages(MessageStatus.NONE, MessageType.OUTCOME)
        if (unread.isNotEmpty()) messageDao.saveMessages(unread.map { it.copy(status = MessageStatus.SENT) })
        return unread.size.toLong()
    }

    /** Rates the agent of the room, which closes it; null skips the rating. */
    override suspend fun setAutoScanPeriod(period: Int?) {
        val room = roomInfo
        // Forgotten first, so the poll's 444 for this room is not taken for the agent's close.
        roomInfo = null
        poller.stopPolling()
        profileCache.profile = null
        if (period != null && room?.rating != null) api.rateRoom(room.rating, period)
        showIdle()
    }

    @Suppress("UNCHECKED_CAST")
    override fun observeScanResult(): LiveData<AgentProfile> = profileCache.live as LiveData<AgentProfile>

    /** Uploads the app's logs that the agent asked for with this send-logs comment. */
    override suspend fun removeThreat(threat: ChatMessage) {
        messageDao.updateMessage(threat.copy(status = MessageStatus.SENDING))
        val sent = try {
            uploadLogs(threat)
        } catch (e: IOException) {
            false
        }
        messageDao.updateMessage(threat.copy(status = if (sent) MessageStatus.SENT else MessageStatus.ERROR))
    }

    /** Sends the user's message: stored as SENDING, then posted (a room is opened when none is). */
    override suspend fun ignoreThreat(packageName: String) {
        val message = ChatMessage(UUID.randomUUID().toString(), MessageType.INCOME, packageName, System.currentTimeMillis(), MessageStatus.SENDING)
        messageDao.insertMessage(message)
        scope.launch { ChatSendCoroutine(this@ChatRepoImpl)() }
    }

    /** A chat push with its text: notifies while the app is in the background, and polls. */
    override fun setCurrentScanId(scanId: String) {
        if (!sessionManager.isUpdateShown()) notifier.show(scanId)
        scope.launch { if (isAvailable()) startPolling() else restore() }
    }

    /** The app came to the foreground: restores the open room, or shows the history. */
    override fun clearScanState() {
        scope.launch { restore() }
    }

    /** Stops polling the room. */
    override fun cancelScan() = poller.stopPolling()

    /** The open room's id. */
    override fun getScanId(): String? = roomInfo?.id

    /** Sends an app event to the agent (a maintenance message). */
    override fun setScanId(scanId: String) {
        scope.launch { ChatMaintenanceSendCoroutine(this@ChatRepoImpl, scanId)() }
    }

    /** Sends again a message of the user that failed. */
    override fun addThreat(threat: ChatMessage) {
        scope.launch {
            messageDao.updateMessage(threat.copy(status = MessageStatus.SENDING))
            ChatSendCoroutine(this@ChatRepoImpl)()
        }
    }

    /** Logout: the room, the chat's URLs and the messages are forgotten. */
    override suspend fun reset() {
        poller.stopPolling()
        roomInfo = null
        urls = null
        profileCache.profile = null
        typing.postValue(false)
        messageDao.deleteOlderThan(Long.MAX_VALUE)
        connectionState.clear()
    }

    fun startPolling() {
        roomInfo?.takeIf { it.isOpened }?.roomId?.let { poller.startPolling(it) }
    }

    suspend fun fetchAgentProfile() {
        val url = roomInfo?.profile ?: return
        val resp = api.getAgentProfile(url)
        val p = resp.body()?.takeIf { resp.isSuccessful } ?: return
        profileCache.profile =
            AgentProfile(p.publicName, p.photoUrl, p.superpowers, p.tipForSecurity, p.hobby, p.customersHelped ?: 0, p.ratingScore ?: 0f)
        connectionState.refreshOnStart()
    }

    suspend fun retrySend() {
        val failed = messageDao.getMessages(MessageStatus.ERROR)
        if (failed.isEmpty()) return
        messageDao.saveMessages(failed.map { it.copy(status = MessageStatus.SENDING) })
        ChatSendCoroutine(this)()
    }

    /** Stores the room's messages after the message id lastMessageId (all of them when null). */
    suspend fun loadHistory(lastMessageId: Long?) {
        val room = roomInfo ?: return
        val resp = api.getMessages(room.history ?: return)
        val list = resp.body()?.takeIf { resp.isSuccessful } ?: return
        room.lastMessageId = list.mapNotNull { it.id }.maxOrNull() ?: lastMessageId
        val fresh = list.filter { lastMessageId == null || (it.id ?: 0) > lastMessageId }.map { toChatMessage(it) }
        // the agent's messages already read stay read
        val read = messageDao.getMessages(MessageStatus.SENT, MessageType.OUTCOME).map { it.id }.toSet()
        fresh.filter { it.type == MessageType.INCOME || it.id in read }.forEach { it.updateStatus(MessageStatus.SENT) }
        messageDao.storePolledMessages(fresh)
    }

    /** Posts text to the open room (opening one when none is open); null when it was not taken. */
    suspend fun sendMessageInternal(text: String): List<ChatMassageResp>? {
        val room = roomInfo?.takeIf { it.isOpened } ?: openRoom() ?: return null
        val resp = try {
            api.sendMessage(room.post ?: return null, text)
        } catch (e: IOException) {
            connectionState.setInternetError()
            return null
        }
        if (resp.code() == 444) onRoomClosed()
        return resp.body()?.takeIf { resp.isSuccessful }
    }

    private suspend fun authorize(): AuthorizeResp? {
        urls?.let { return it }
        val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
        val resp = api.authorize(deviceId, RetrofitBuilder.API_KEY, tokenStore.accessToken)
        val body = resp.body()?.takeIf { resp.isSuccessful && !it.accessToken.isNullOrEmpty() } ?: return null
        tokenStore.saveChatToken(body.accessToken!!)
        urls = body
        return body
    }

    private suspend fun openRoom(): RoomInfo? {
        val url = authorize()?.createRoomApiUrl ?: return null
        val resp = api.createRoom(url, SOURCE, Locale.getDefault().language, CHAT_TYPE, BuildConfig.VERSION_NAME)
        val r = resp.body()?.takeIf { resp.isSuccessful } ?: return null
        profileCache.profile = null
        val room = RoomInfo(r.room, r.get, r.post, r.history, r.publicProfile, r.setRating, r.status != "closed")
        roomInfo = room
        connectionState.setConnecting()
        startPolling()
        scope.launch { fetchAgentProfile() }
        return room
    }

    private suspend fun restore() {
        if (!tokenStore.hasAccessToken() || connectionState.getState() == AgentStatus.AGENT_RATING_QUESTION) return
        urls = null
        val url = authorize()?.latestRoomApiUrl ?: return
        val resp = api.getLatestRoom(url, CHAT_TYPE)
        val r = resp.body()?.takeIf { resp.isSuccessful && it.isOpened == true }
        if (r == null) {
            roomInfo = null
            showIdle()
            return
        }
        if (roomInfo?.id != r.room) {
            profileCache.profile = null
            roomInfo = RoomInfo(r.room, r.get, r.post, r.history, r.publicProfile, r.setRating)
        }
        connectionState.reconnect()
        startPolling()
        fetchAgentProfile()
        loadHistory(roomInfo?.lastMessageId)
    }

    /** With no room: the history, or nothing to show. */
    private suspend fun showIdle() {
        if (messageDao.getLatestMessage(MessageType.INCOME, MessageType.OUTCOME) != null) {
            connectionState.setHistoryAvailable()
        } else {
            connectionState.clear()
        }
    }

    /** The server answered 444: the agent closed the room, which now waits for the user's rating. */
    private fun onRoomClosed() {
        val room = roomInfo ?: return
        if (!room.isOpened) return
        room.isOpened = false
        typing.postValue(false)
        connectionState.setRatingQuestion()
    }

    private suspend fun onIncoming(messages: List<ChatMessage>) {
        messages.lastOrNull { it.type == MessageType.AGENT_TYPING || it.type == MessageType.AGENT_UNTYPING }
            ?.let { typing.postValue(it.type == MessageType.AGENT_TYPING) }
    }

    private suspend fun onAgentMessages(messages: List<ChatMessage>) {
        typing.postValue(false)
        if (!sessionManager.isUpdateShown()) notifier.show(messages.last().text)
    }

    private suspend fun onConnectionChanged(type: NetworkMonitor.ConnectionType) {
        when {
            type == NetworkMonitor.ConnectionType.DISCONNECTED -> connectionState.setInternetError()
            connectionState.getState() != AgentStatus.CONNECTING_INTERNET_ERROR -> Unit
            isAvailable() -> ChatInternetRestoredCoroutine(this)()
            else -> showIdle()
        }
    }

    private suspend fun uploadLogs(comment: ChatMessage): Boolean {
        val post = roomInfo?.post ?: return false
        val zip = FileLogStorage(context).zipLogs() ?: return false
        fun field(name: String, value: String?) = MultipartBody.Part.createFormData(name, value.orEmpty())
        val resp = api.sendLogs(
            post,
            MultipartBody.Part.createFormData("logs", zip.name, zip.asRequestBody("application/zip".toMediaType())),
            field("device_id", Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)),
            field("message_id", comment.id),
            field("app_version", BuildConfig.VERSION_NAME),
            field("os_version", Build.VERSION.RELEASE),
            field("device_model", Build.MODEL),
            field("manufacturer", Build.MANUFACTURER),
            field("language", Locale.getDefault().language),
        )
        return resp.isSuccessful
    }

    companion object {
        const val CHAT_TYPE = "support"
        const val SOURCE = "android"
    }
}

/** Posts one stored message; the server's copy replaces it as SENT, or it is kept as ERROR. */
internal suspend fun sendPendingMessage(repository: ChatRepoImpl, msg: ChatMessage) {
    val echo = repository.sendMessageInternal(msg.text)?.firstOrNull()?.let { toChatMessage(it) }
    if (echo == null) {
        repository.messageDao.updateMessage(msg.copy(status = MessageStatus.ERROR))
    } else {
        repository.messageDao.replaceMessage(msg, echo.copy(status = MessageStatus.SENT))
    }
}
