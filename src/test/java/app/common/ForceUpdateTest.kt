package app.common

import android.app.Activity
import android.app.Application
import android.os.Looper
import app.net.AccountApi
import app.net.TokenStore
import app.network.RetrofitBuilder
import app.prefs.store.saveValue
import co.peldator.android.ui.ForceUpdateActivity
import co.peldator.android.ui.ForceUpdateCollector
import co.peldator.backend.BackendServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The forced-update route: the stored config against the installed version, then the update screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ForceUpdateTest {
    private val server = BackendServer()
    private val tokens = object : TokenStore {
        override var accessToken = ""
        override var refreshToken = ""
        override val chatToken = ""
        override val chatTokenKey = "CHAT_TOKEN"
        override fun saveTokens(accessToken: String, refreshToken: String) {}
        override fun saveChatToken(value: String) {}
        override fun saveRefreshToken(value: String) {}
        override fun clearTokens() {}
        override fun hasAccessToken() = false
    }
    private val logout = object : LogoutHandler {
        override fun onClearAllData() {}
        override fun openLoginScreen() {}
        override suspend fun clear(isFirst: Boolean) {}
    }

    @After
    fun stop() = server.stop()

    private fun managerOnTheStandIn(): ForceUpdateManagerImpl {
        System.setProperty("peldator.backend", "http://127.0.0.1:${server.start(0)}/")
        val api = RetrofitBuilder(tokens, logout).getRetrofit(false).create(AccountApi::class.java)
        return ForceUpdateManagerImpl(RuntimeEnvironment.getApplication(), api)
    }

    @Test
    fun anUnsupportedVersionOpensTheUpdateScreenWithTheConfigTexts() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val manager = managerOnTheStandIn()
        // The served config supports every version from 1.0.0, so no update is needed.
        var state = manager.observe().first()
        for (wait in 1..300) {
            if (state.title != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            state = manager.observe().first()
        }
        assertEquals("Update required", state.title)
        assertFalse(state.needUpdate)

        context.saveValue(ForceUpdateManagerImpl.forceUpdateKey,
            """{"min_supported_version":"2.0.0","mandatory_update_title":"Update","mandatory_update_subtitle":"Now"}""")
        val required = manager.observe().first()
        assertTrue(required.needUpdate)

        val shown = Robolectric.buildActivity(Activity::class.java).setup().get()
        ForceUpdateCollector(shown).emit(NeedUpdate(false))
        assertNull(shadowOf(shown).nextStartedActivity)
        ForceUpdateCollector(shown).emit(required)
        val started = shadowOf(shown).nextStartedActivity
        assertEquals(ForceUpdateActivity::class.java.name, started.component!!.className)
        assertEquals("Update", started.getStringExtra("EXTRA_KEY_UPDATE_TITLE"))
        assertEquals("Now", started.getStringExtra("EXTRA_KEY_UPDATE_SUBTITLE"))
        assertTrue(shown.isFinishing)
    }

    @Test
    fun aMinimumWithATwoDigitPatchBelowTheInstalledVersionForcesNoUpdate() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val manager = managerOnTheStandIn()
        // The installed 1.9.4 is newer than 1.8.20.
        context.saveValue(ForceUpdateManagerImpl.forceUpdateKey, """{"min_supported_version":"1.8.20"}""")
        assertFalse(manager.observe().first().needUpdate)
    }
}
