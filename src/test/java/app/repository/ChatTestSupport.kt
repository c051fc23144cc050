package app.repository

import android.app.Application
import android.os.Looper
import android.provider.Settings
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.analytics.AnalyticsTracker
import app.breach.model.MessageStatus
import app.breach.model.MessageType
import app.common.LogoutHandler
import app.common.UpdateProgramState
import app.net.AccountApi
import app.net.AuthTokenStore
import app.net.ChatApi
import app.net.ChatMessagesApi
import app.network.RetrofitBuilder
import co.peldator.android.data.net.model.signup.SignUpRequest
import co.peldator.android.data.store.db.AppDatabase
import co.peldator.backend.BackendServer
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/**
 * The chat repository as the app builds it (AccountRepoProvider), on in-memory Room and the backend
 * stand-in, for a signed-up account. Notifications and the foreground state are recorded here.
 */
class ChatTestSupport {
    val server = BackendServer()
    val context: Application = RuntimeEnvironment.getApplication()
    val tokens = AuthTokenStore(context)
    val notified = mutableListOf<String>()
    val foreground = MutableStateFlow(true)
    val db: AppDatabase = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    lateinit var chatApi: ChatApi
    lateinit var repo: ChatRepoImpl

    fun start() {
        System.setProperty("peldator.backend", "http://127.0.0.1:${server.start(0)}/")
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // as App.onCreate does: the chat DAO logs through them
        AnalyticsTracker.ctx = context
        AnalyticsTracker.firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val logout = object : LogoutHandler {
            override fun onClearAllData() {}
            override fun openLoginScreen() {}
            override suspend fun clear(isFirst: Boolean) {}
        }
        val session = object : UpdateProgramState {
            override fun isUpdateShown() = foreground.value
            override fun observeUpdateShown() = foreground
        }
        val builder = RetrofitBuilder(tokens, logout)
        val accountApi = builder.getRetrofit().create(AccountApi::class.java)
        runBlocking {
            val signUp = accountApi.signUp(SignUpRequest("secret1", "device-1", "Ann", email = "ann@example.com")).body()!!
            tokens.saveTokens(signUp.accessToken!!, signUp.refreshToken!!)
        }
        chatApi = builder.getRetrofit().create(ChatApi::class.java)
        repo = ChatRepoImpl(
            chatApi, builder.getRetrofit(true).create(ChatMessagesApi::class.java), tokens, db.chatDao(), context,
            { notified += it }, session, UserProfileRepoImpl(accountApi, context, session)
        )
    }

    fun stop() {
        repo.cancelScan()
        db.close()
        server.stop()
    }

    /** Runs the main looper until the condition holds (the repository works on other threads). */
    fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    fun stored(status: MessageStatus, type: MessageType = MessageType.INCOME) =
        runBlocking { db.chatDao().getMessages(status, type) }
}
