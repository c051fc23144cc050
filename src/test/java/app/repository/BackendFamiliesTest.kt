package app.repository

import android.os.Looper
import android.provider.Settings
import androidx.room.Room
import app.common.LogoutHandler
import app.net.AccountApi
import app.net.AuthTokenStore
import app.net.DeviceApi
import app.net.EventApi
import app.net.VpnApi
import app.network.RetrofitBuilder
import android.app.Application
import co.peldator.android.data.store.db.AppDatabase
import co.peldator.backend.BackendServer
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * Each API family, called through the app's own repositories and Retrofit client, reaches the
 * backend stand-in and back. Every test starts signed up, as the app is after sign-up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendFamiliesTest {
    private val server = BackendServer()
    private lateinit var app: Application
    private lateinit var tokens: AuthTokenStore
    private lateinit var db: AppDatabase
    private lateinit var retrofit: retrofit2.Retrofit
    private lateinit var devices: DeviceRepoImpl
    private lateinit var auth: AuthRepoImpl

    @Before
    fun signUp() = runBlocking {
        System.setProperty("peldator.backend", "http://127.0.0.1:${server.start(0)}/")
        app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "phone-1")
        tokens = AuthTokenStore(app)
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        val logout = object : LogoutHandler {
            override fun onClearAllData() {}
            override fun openLoginScreen() {}
            override suspend fun clear(isFirst: Boolean) {}
        }
        retrofit = RetrofitBuilder(tokens, logout).getRetrofit(false)
        devices = DeviceRepoImpl(retrofit.create(DeviceApi::class.java), tokens, app)
        val profiles = UserProfileRepoImpl(retrofit.create(AccountApi::class.java), app, object : app.common.UpdateProgramState {
            override fun isUpdateShown() = false
            override fun observeUpdateShown() = flowOf(false)
        })
        auth = AuthRepoImpl(retrofit.create(AccountApi::class.java), tokens, app, devices, profiles, db.authDao())
        assertEquals(SignUpResult.OK, auth.registerUser("ann@example.com", "secret1", "Ann", true))
    }

    @After
    fun stop() {
        server.stop()
        db.close()
    }

    @Test
    fun accountsLogInAfterSignUpAndTheLicenceStaysRefused() = runBlocking {
        tokens.clearTokens()
        assertEquals(LoginResult.INVALID_EMAIL_OR_PASSWORD, auth.activateLicense("ann@example.com", "wrong1"))
        assertEquals(LoginResult.OK, auth.activateLicense("ann@example.com", "secret1"))
        assertTrue(auth.isDeviceLinked())
        assertEquals(LicenseStatus.NONE, auth.fetchLicense(true).status)
        assertEquals(TrialStartResult.SERVER_ERROR, auth.checkLicense())
    }

    @Test
    fun accountsRefuseTakenEmailsWeakPasswordsAndWrongResetCodes() = runBlocking {
        assertEquals(SignUpResult.USER_ALREADY_EXISTS, auth.registerUser("ann@example.com", "secret1", "Ann", true))
        assertEquals(SignUpResult.PASSWORD_IS_LESS_6_SYMBOLS, auth.registerUser("bob@example.com", "abc1", "Bob", false))
        assertEquals(SignUpResult.PASSWORD_DOES_NOT_CONTAIN_A_NUMBER, auth.registerUser("bob@example.com", "abcdefg", "Bob", false))
        assertTrue(auth.isEmailTaken("ann@example.com"))
        assertFalse(auth.isEmailTaken("nobody@example.com"))
        assertEquals(VerifyResult.BAD_CODE, auth.verifyCode("000000"))
    }

    @Test
    fun devicesListsOnlyThisPhoneSoNoDesktop() {
        val haveDesktop = devices.getHaveDesktop()
        val deadline = System.currentTimeMillis() + 10_000
        while (haveDesktop.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(false, haveDesktop.value)
    }

    @Test
    fun vpnGivesCredentialsAndServers() = runBlocking {
        val vpn = retrofit.create(VpnApi::class.java)
        assertNotNull(vpn.getVpnCredentials().body()?.username)
        assertFalse(vpn.getVpnBundles("ikev2_ipsec").body()?.bundles.isNullOrEmpty())
    }

    @Test
    fun eventsAndConfigsAreServed() = runBlocking {
        val event = JsonObject().apply { addProperty("name", "Launched") }
        assertTrue(retrofit.create(EventApi::class.java).sendEvent(event).isSuccessful)
        val configs = retrofit.create(AccountApi::class.java)
        assertNotNull(configs.getForceUpdateConfig().body()?.minSupportedVersion)
        assertNotNull(configs.getBillingConfig().body()?.jsonMember1DeviceSubscriptions)
    }
}
