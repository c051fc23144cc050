package app.repository

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.LiveData
import androidx.room.Room
import app.common.LogoutHandler
import app.eventlog.EventItem
import app.net.AccountApi
import app.net.AuthTokenStore
import app.net.BreachScanApi
import app.net.DeviceApi
import app.net.EventApi
import app.net.VpnApi
import app.network.RetrofitBuilder
import co.peldator.android.data.net.model.idtg.AddScanItemRequest
import co.peldator.android.data.store.db.AppDatabase
import co.peldator.backend.BackendServer
import com.google.gson.JsonObject
import events.brokk.AnalyticEvent
import events.brokk.EventRepoImpl
import kotlinx.coroutines.flow.first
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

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
    private lateinit var profiles: UserProfileRepoImpl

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
        profiles = UserProfileRepoImpl(retrofit.create(AccountApi::class.java), app, object : app.common.UpdateProgramState {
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
    fun accountsKeepTheProfileAndSignInWithTheAutoLoginLink() = runBlocking {
        assertTrue(profiles.verifyCode("Ann Lee", false))
        val profile = profiles.fetchStatus(true)!!
        assertEquals("Ann Lee", profile.nameSurname)
        assertFalse(profile.userConsents.marketingEmails)
        assertTrue(profile.userConsents.appStatistics)
        val link = profiles.resolveName(NavigationTarget.HOME)!!
        assertTrue(link.contains("target=home"))
        tokens.clearTokens()
        assertEquals(LoginResult.OK, auth.login(Uri.parse(link).getQueryParameter("token")!!))
    }

    @Test
    fun devicesListsOnlyThisPhoneSoNoDesktop() {
        assertEquals(false, awaitValue(devices.getHaveDesktop()) { true })
    }

    @Test
    fun aPurchaseStaysUnverifiedWhileTheLicenceServerRefusesItsReceipt() = runBlocking {
        auth.changePassword("purchase-token", "co.peldator.android.product.annual")
        assertFalse(auth.isLoggedIn())
        assertEquals(1, db.authDao().getItems().size)
        val license = awaitValue(auth.observeLicense(false)) { it.status == LicenseStatus.NOT_VERIFIED }
        assertEquals(LicenseStatus.NOT_VERIFIED, license?.status)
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

    @Test
    fun identityScanFindsTheBreachesOfAMonitoredEmail() = runBlocking {
        val idtg = retrofit.create(BreachScanApi::class.java)
        val id = idtg.addScanItem(AddScanItemRequest(true, "email", "leaked@example.com")).body()?.id!!
        assertEquals(409, idtg.addScanItem(AddScanItemRequest(true, "email", "leaked@example.com")).code())
        assertTrue(idtg.scanItem(id).body()!!.breachCount!! > 0)
        assertEquals(listOf(id), idtg.getScanItems().body()?.map { it.id })
    }

    @Test
    fun vpnGivesCredentialsAndServers() = runBlocking {
        val vpn = retrofit.create(VpnApi::class.java)
        assertNotNull(vpn.getVpnCredentials().body()?.username)
        assertFalse(vpn.getVpnBundles("ikev2_ipsec").body()?.bundles.isNullOrEmpty())
    }

    @Test
    fun eventsAreUploadedAndRemovedFromTheQueue() = runBlocking {
        val events = EventRepoImpl(db.taskDao(), retrofit.create(EventApi::class.java), profiles)
        db.taskDao().insert(EventItem().apply { event = AnalyticEvent("shown", payload = JsonObject(), step = "Launched") })
        events.resumeSending()
        events.send()
        assertTrue(db.taskDao().loadAll().isEmpty())
    }

    @Test
    fun configsGiveTheBillingPlans() = runBlocking {
        val config = retrofit.create(AccountApi::class.java).getBillingConfig().body()
        assertNotNull(config?.jsonMember1DeviceSubscriptions?.annual)
    }
}
