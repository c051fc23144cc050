package app.repository

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import app.breach.model.BodyKind
import app.breach.model.ChatMessage
import app.breach.model.MessageStatus
import app.breach.model.MessageType
import app.chat.list.SendLogsViewModel
import kotlinx.coroutines.runBlocking
import java.io.File
import java.util.zip.ZipFile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The chat repository's long poll, connection state, logs upload and push notifications. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatRepoTest {
    private val chat = ChatTestSupport()

    @Before
    fun start() = chat.start()

    @After
    fun stop() = chat.stop()

    private fun openRoom() {
        runBlocking { chat.repo.ignoreThreat("Hello") }
        chat.await("the room") { chat.repo.getScanStatus() == AgentStatus.ACTIVE }
    }

    @Test
    fun aMessagePostedElsewhereArrivesThroughTheLongPoll() {
        openRoom()
        runBlocking { chat.chatApi.sendMessage(chat.repo.roomInfo!!.post!!, "Sent from the web") }
        chat.await("the polled message") { chat.stored(MessageStatus.SENT).any { it.text == "Sent from the web" } }
        // the poll's copy of the app's own message is not stored twice
        assertEquals(1, chat.stored(MessageStatus.SENT).count { it.text == "Hello" })
    }

    @Test
    fun offlineShowsTheConnectionErrorAndOnlineResendsWhatFailed() {
        openRoom()
        val connectivity = chat.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        chat.context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        chat.await("offline") { chat.repo.getScanStatus() == AgentStatus.CONNECTING_INTERNET_ERROR }
        runBlocking { chat.db.chatDao().insertMessage(ChatMessage("m1", MessageType.INCOME, "Not sent", 1L, MessageStatus.ERROR)) }
        shadowOf(connectivity).setActiveNetworkInfo(online)
        chat.context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        chat.await("online") { chat.repo.getScanStatus() == AgentStatus.ACTIVE }
        chat.await("the failed message resent") { chat.stored(MessageStatus.SENT).any { it.text == "Not sent" } }
        assertTrue(chat.stored(MessageStatus.ERROR).isEmpty())
    }

    @Test
    fun theAgentsLogsRequestUploadsTheLogsToTheRoom() {
        val request = ChatMessage("c1", MessageType.COMMENT, "Please send your logs", 1L, bodyKind = BodyKind.SEND_LOGS)
        runBlocking { chat.db.chatDao().insertMessage(request) }
        // no room yet: the upload has nowhere to go
        runBlocking { SendLogsViewModel(chat.repo, request).sendLogs() }
        assertEquals(listOf("c1"), chat.stored(MessageStatus.ERROR, MessageType.COMMENT).map { it.id })
        openRoom()
        val logs = File(chat.context.filesDir, "logss").apply { mkdirs() }
        val days = listOf("2026-12-14", "2026-12-15", "2026-12-16").onEach { File(logs, it).writeText("log of $it") }
        runBlocking { SendLogsViewModel(chat.repo, request).sendLogs() }
        assertEquals(listOf("c1"), chat.stored(MessageStatus.SENT, MessageType.COMMENT).map { it.id })
        // every day's log went into the uploaded archive
        val zipped = ZipFile(File(logs, "temp.zip")).use { zip -> zip.entries().toList().map { File(it.name).name } }
        assertEquals(days, zipped.sorted())
    }

    @Test
    fun aChatPushNotifiesOnlyInTheBackground() {
        chat.repo.setCurrentScanId("Maya: are you still there?")
        assertTrue(chat.notified.isEmpty())
        chat.foreground.value = false
        chat.repo.setCurrentScanId("Maya: are you still there?")
        assertEquals(listOf("Maya: are you still there?"), chat.notified)
    }
}
