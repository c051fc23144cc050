package license

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.room.Room
import app.common.LogoutHandler
import app.net.AccountApi
import app.net.AuthTokenStore
import app.net.DeviceApi
import app.network.RetrofitBuilder
import app.repository.AuthRepoImpl
import app.repository.DeviceRepoImpl
import app.repository.LicenseInfo
import app.repository.LicenseStatus
import app.repository.SignUpResult
import app.repository.TrialStartResult
import app.repository.UserProfileRepoImpl
import app.util2.setStringPref
import co.peldator.android.R
import co.peldator.android.data.store.db.AppDatabase
import co.peldator.android.ui.managedevice.DeviceDeletedFragment
import co.peldator.android.ui.managedevice.DeviceLimitFragment
import co.peldator.backend.BackendServer
import com.google.gson.Gson
import injection.Injector
import injection.InjectorHolder
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The licence jobs on the app's repositories, Room (in memory) and the backend stand-in, whose
 * licence endpoints refuse: the status the gate routes on, the trial start, the device screens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LicenseJobsTest {
    private val server = BackendServer()
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var db: AppDatabase
    private lateinit var tokens: AuthTokenStore
    private lateinit var accountApi: AccountApi
    private lateinit var devices: DeviceRepoImpl
    private lateinit var profiles: UserProfileRepoImpl

    @Before
    fun signUp() = runBlocking {
        System.setProperty("peldator.backend", "http://127.0.0.1:${server.start(0)}/")
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "phone-1")
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        tokens = AuthTokenStore(app)
        val retrofit = RetrofitBuilder(tokens, NoLogout()).getRetrofit(false)
        accountApi = retrofit.create(AccountApi::class.java)
        devices = DeviceRepoImpl(retrofit.create(DeviceApi::class.java), tokens, app)
        profiles = UserProfileRepoImpl(accountApi, app, object : app.common.UpdateProgramState {
            override fun isUpdateShown() = false
            override fun observeUpdateShown() = flowOf(false)
        })
        assertEquals(SignUpResult.OK, authRepo().registerUser("ann@example.com", "secret1", "Ann", true))
    }

    @After
    fun stop() {
        server.stop()
        db.close()
    }

    private fun authRepo() = AuthRepoImpl(accountApi, tokens, app, devices, profiles, db.authDao())

    private fun licenseVm(auth: AuthRepoImpl = authRepo()) = LicenseVm(app, auth, profiles, auth)

    /** The licence the app stored from an earlier answer of the licence server. */
    private fun cached(license: LicenseInfo) = app.setStringPref("LICENSE_STORE_KEY", Gson().toJson(license))

    @Test
    fun withoutALicenceTheGateGetsNoneAndTheAppShowsItExpired() = runBlocking {
        val auth = authRepo()
        assertEquals(LicenseStatus.NONE, auth.fetchLicense(true).status)
        val vm = licenseVm(auth)
        val info = vm.uiInfo.await()
        assertTrue(info.isExpired)
        assertFalse(info.isTrial)
        assertEquals(true, vm.isExpiredLive.await())
        // The refused server lets no trial start either.
        assertEquals(false, vm.isActiveSubscription.await())
    }

    @Test
    fun anExpiredTrialAndTheDeviceLimitStayWhatTheServerLastSaid() = runBlocking {
        // Signed out, the licence server cannot be asked again, so the stored answer stands.
        tokens.clearTokens()
        cached(LicenseInfo(LicenseStatus.OK, "l1", System.currentTimeMillis() - 1000, false, "a1", "gpm", true))
        val expired = licenseVm()
        val info = expired.uiInfo.await()
        assertTrue(info.isExpired && info.isTrial && !info.isPaid)
        assertEquals(app.getString(R.string.monetization_status_trial_expired_title), info.title)

        cached(LicenseInfo(LicenseStatus.DEVICE_LIMIT_EXCEEDED))
        val auth = authRepo()
        assertEquals(LicenseStatus.DEVICE_LIMIT_EXCEEDED, auth.observeLicense().await().status)
        assertEquals(LicenseStatus.DEVICE_LIMIT_EXCEEDED, auth.fetchLicense(false).status)
    }

    @Test
    fun startingATrialThatTheServerRefusesGivesAServerErrorAndNoLicence() = runBlocking {
        val auth = authRepo()
        val vm = licenseVm(auth)
        assertEquals(TrialStartResult.SERVER_ERROR, vm.startTrial().await())
        assertEquals(false, vm.trialStarted.value)
        assertEquals(LicenseStatus.NONE, auth.fetchLicense(true).status)
    }

    @Test
    fun theDeviceScreensOpenTheAccountsDevicePageOrSignOut() {
        val logout = NoLogout()
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.fill = { it.userRepository = profiles; it.apiService = logout }

        val limit = DeviceLimitFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, limit).commitNow()
        limit.requireView().findViewById<Button>(R.id.btnGoAccount)!!.performClick()
        val started = until { shadowOf(host).nextStartedActivity }
        assertTrue(started.dataString!!.contains("/autologin?token="))

        val deleted = DeviceDeletedFragment()
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, deleted).commitNow()
        deleted.requireView().findViewById<Button>(R.id.btnMore)!!.performClick()
        assertEquals(listOf("clear", "login"), logout.calls)
    }

    class Host : AppCompatActivity(), InjectorHolder {
        var fill: (LicenseFragment) -> Unit = {}
        override fun androidInjector(): Injector<Any> = object : Injector<Any> {
            override fun injectMembers(instance: Any) = fill(instance as LicenseFragment)
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat)
            super.onCreate(savedInstanceState)
        }
    }

    class NoLogout : LogoutHandler {
        val calls = mutableListOf<String>()
        override fun onClearAllData() { calls += "clear" }
        override fun openLoginScreen() { calls += "login" }
        override suspend fun clear(isFirst: Boolean) {}
    }
}

/** Runs the main looper until [get] gives a value (the network answers on other threads). */
fun <T> until(get: () -> T?): T {
    val deadline = System.currentTimeMillis() + 15_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        get()?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("nothing came in time")
}

fun <T> LiveData<T>.await(): T {
    var last: T? = null
    val observer = Observer<T> { last = it }
    observeForever(observer)
    try {
        return until { last }
    } finally {
        removeObserver(observer)
    }
}
