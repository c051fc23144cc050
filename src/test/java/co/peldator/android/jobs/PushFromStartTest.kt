package co.peldator.android.jobs

import android.app.NotificationManager
import android.os.Looper
import androidx.core.os.bundleOf
import app.util2.getStringPref
import co.peldator.android.App
import co.peldator.android.ShadowDeviceSecure
import co.peldator.android.fcm.MyFirebaseMessagingService
import co.peldator.android.ui.MainActivity
import co.peldator.backend.BackendServer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Push, analytics and attribution jobs as Android and the app start them (App, its messaging service, MainActivity). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDeviceSecure::class])
class PushFromStartTest {
    companion object {
        private val server = BackendServer()

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            System.setProperty("peldator.backend", "http://127.0.0.1:${server.start(0)}/")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = server.stop()
    }

    private val app get() = RuntimeEnvironment.getApplication() as App

    private fun signIn(email: String) {
        runBlocking { app.container.authRepo.registerUser(email, "Secret12", "", false) }
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun aWinBackPushShowsTheOfferAndItsNotificationOpensTheChat() {
        signIn("winback@example.com")
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        val data = """{"offer":"offer50","message":"Half price today","title":"Come back","consent_required":false}"""
        service.onMessageReceived(RemoteMessage(bundleOf("type" to "win_back_50", "data" to data)))
        val manager = app.getSystemService(NotificationManager::class.java)
        waitFor { shadowOf(manager).allNotifications.isNotEmpty() }
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Discount", notification.channelId)
        assertEquals("Come back", shadowOf(notification).contentTitle.toString())
        assertEquals("Half price today", shadowOf(notification).contentText.toString())

        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(notification.contentIntent).savedIntent)
            .create().start().postCreate(null).resume().visible().get()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        waitFor { main.chatVM.bottomSheetState.state == BottomSheetBehavior.STATE_EXPANDED }
    }

    @Test
    fun aNewTokenIsKept() {
        signIn("token@example.com")
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onNewToken("fcm-token-1")
        assertEquals("fcm-token-1", app.getStringPref("TOKEN_PREF_KEY"))
    }
}
