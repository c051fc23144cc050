package co.peldator.android.ui.settings

import android.app.Application
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.LiveData
import androidx.room.Room
import app.analytics.AnalyticsTracker
import app.common.LogoutHandler
import app.common.UpdateProgramState
import app.net.AccountApi
import app.net.AuthTokenStore
import app.net.DeviceApi
import app.network.RetrofitBuilder
import app.repository.AuthRepoImpl
import app.repository.DeviceRepoImpl
import app.repository.NavigationTarget
import app.repository.SignUpResult
import app.repository.UserProfileRepoImpl
import co.peldator.android.data.store.db.AppDatabase
import co.peldator.android.ui.settings.SettingsGetDesktopViewModel.SendStatus
import co.peldator.backend.BackendServer
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import license.LicenseVm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The settings jobs at the view-model and repository level, signed up on the backend stand-in:
 * my account (the auto-login link through LicenseVm), get desktop (SettingsGetDesktopViewModel on UserProfileRepoImpl) and the statistics consent that
 * the improve screen grants and the consent screen withdraws (SettingsRepo.setMuted).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsJobsTest {
    private val server = BackendServer()
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var db: AppDatabase
    private lateinit var profiles: UserProfileRepoImpl
    private lateinit var auth: AuthRepoImpl

    @Before
    fun signUp() = runBlocking {
        System.setProperty("peldator.backend", "http://127.0.0.1:${server.start(0)}/")
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "phone-1")
        AnalyticsTracker.trackingEnabled = false
        val tokens = AuthTokenStore(app)
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        val logout = object : LogoutHandler {
            override fun onClearAllData() {}
            override fun openLoginScreen() {}
            override suspend fun clear(isFirst: Boolean) {}
        }
        val retrofit = RetrofitBuilder(tokens, logout).getRetrofit(false)
        profiles = UserProfileRepoImpl(retrofit.create(AccountApi::class.java), app, object : UpdateProgramState {
            override fun isUpdateShown() = false
            override fun observeUpdateShown() = flowOf(false)
        })
        val devices = DeviceRepoImpl(retrofit.create(DeviceApi::class.java), tokens, app)
        auth = AuthRepoImpl(retrofit.create(AccountApi::class.java), tokens, app, devices, profiles, db.authDao())
        assertEquals(SignUpResult.OK, auth.registerUser("ann@example.com", "secret1", "Ann", true))
    }

    @After
    fun stop() {
        server.stop()
        db.close()
    }

    @Test
    fun myAccountOpensTheAutoLoginLinkOfTheAccountHomePage() {
        // SettingsStartClickListener kind 3 observes this link and opens it in a custom tab.
        val link = awaitValue(LicenseVm(app, auth, profiles, auth).stateFor(NavigationTarget.HOME)) { it != null }
        assertTrue(link!!.contains("/autologin?token=") && link.contains("target=home"))
    }

    @Test
    fun getDesktopSendsTheLinkToTheProfileEmail() {
        awaitValue(profiles.observeStatus(true)) { it?.email == "ann@example.com" }
        val viewModel = SettingsGetDesktopViewModel(app, profiles)
        assertEquals("ann@example.com", viewModel.email.get())
        viewModel.onSendLink()
        assertEquals(SendStatus.OK, awaitValue(viewModel.sendState) { it == SendStatus.OK })
    }

    @Test
    fun getDesktopRefusesBlankAndMalformedEmailsBeforeSending() {
        val viewModel = SettingsGetDesktopViewModel(app, profiles)
        viewModel.email.set("   ")
        viewModel.onSendLink()
        assertEquals(SendStatus.EMPTY_EMAIL, awaitValue(viewModel.sendState) { it != SendStatus.NONE })
        viewModel.email.set("ann@example")
        viewModel.onSendLink()
        assertEquals(SendStatus.INVALID_EMAIL, awaitValue(viewModel.sendState) { it != SendStatus.EMPTY_EMAIL })
    }

    @Test
    fun consentScreenWithdrawsTheStatisticsConsentAndImproveGrantsItAgain() {
        val status = profiles.observeStatus(true)
        // Signing up with consent shares the app statistics.
        assertEquals(true, awaitValue(status) { it != null }?.userConsents?.appStatistics)
        profiles.setMuted(false)
        assertEquals(false, awaitValue(status) { it?.userConsents?.appStatistics == false }?.userConsents?.appStatistics)
        profiles.setMuted(true)
        assertEquals(true, awaitValue(status) { it?.userConsents?.appStatistics == true }?.userConsents?.appStatistics)
    }

    /** Runs the main looper until [live] holds a value that passes [until], for at most 10 s. */
    private fun <T> awaitValue(live: LiveData<T>, until: (T) -> Boolean): T? {
        live.observeForever {}
        val deadline = System.currentTimeMillis() + 10_000
        while (live.value?.let(until) != true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return live.value
    }
}
