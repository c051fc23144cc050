package app.dashboard

import android.app.Application
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.room.Room
import app.analytics.AnalyticsTracker
import app.breach.model.BreachItem
import app.common.LogoutHandler
import app.common.UpdateProgramState
import app.di2.RemoteConfigManagerImpl
import app.net.AccountApi
import app.net.AuthTokenStore
import app.net.DeviceApi
import app.network.RetrofitBuilder
import app.prefs.store.dataStore
import androidx.datastore.preferences.core.edit
import app.repository.AntivirusDao
import app.repository.AntivirusRepo
import app.repository.AuthRepoImpl
import app.repository.DeviceRepoImpl
import app.repository.IgnoredThreatsRepo
import app.repository.SignUpResult
import app.repository.UserProfileRepoImpl
import app.scan.result.PackageEntry
import app.storage.UsageStats
import co.peldator.android.data.store.db.AppDatabase
import co.peldator.backend.BackendServer
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import model.MessageBatch
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/**
 * The repositories the home screen's view models read, as the app builds them, signed up on the
 * backend stand-in (whose licence server refuses). The identity, antivirus and spyware
 * repositories (their areas' classes are not in the build yet) are in-memory doubles of their
 * interfaces, holding what those repositories would emit.
 */
class HomeRepos {
    val server = BackendServer()
    val app: Application = RuntimeEnvironment.getApplication()
    val db: AppDatabase
    val devices: DeviceRepoImpl
    val profiles: UserProfileRepoImpl
    val auth: AuthRepoImpl
    val usage: UsageStats
    val remoteConfig: RemoteConfigManagerImpl
    val notifier: StatusNotifierImpl

    val emails = MutableStateFlow<List<BreachItem>>(emptyList())
    val threats = MutableStateFlow<List<MessageBatch>>(emptyList())
    val lastVirusScan = MutableStateFlow(false to 0L)
    val spyware = MutableStateFlow<List<PackageEntry>>(emptyList())
    val lastSpyScan = MutableStateFlow(0L)

    val idtg: AntivirusDao = double(mapOf("observeScans" to emails))
    val antivirus: AntivirusRepo = double(mapOf("getThreats" to threats, "getAutoScanSettings" to lastVirusScan,
        "getThreatCount" to flowOf(0)))
    val spy: IgnoredThreatsRepo = double(mapOf("observeThreatsList" to spyware, "observeLastScanTime" to lastSpyScan))

    init {
        System.setProperty("peldator.backend", "http://127.0.0.1:${server.start(0)}/")
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "phone-1")
        FirebaseApp.initializeApp(app)
        AnalyticsTracker.trackingEnabled = false
        val tokens = AuthTokenStore(app)
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        val retrofit = RetrofitBuilder(tokens, object : LogoutHandler {
            override fun onClearAllData() {}
            override fun openLoginScreen() {}
            override suspend fun clear(isFirst: Boolean) {}
        }).getRetrofit(false)
        devices = DeviceRepoImpl(retrofit.create(DeviceApi::class.java), tokens, app)
        profiles = UserProfileRepoImpl(retrofit.create(AccountApi::class.java), app, object : UpdateProgramState {
            override fun isUpdateShown() = false
            override fun observeUpdateShown() = flowOf(false)
        })
        auth = AuthRepoImpl(retrofit.create(AccountApi::class.java), tokens, app, devices, profiles, db.authDao())
        assertEquals(SignUpResult.OK, runBlocking { auth.registerUser("ann@example.com", "secret1", "Ann", true) })
        usage = UsageStats(app)
        remoteConfig = RemoteConfigManagerImpl()
        notifier = StatusNotifierImpl(app)
        // The app's DataStore lives as long as the process: what one test ignored, the next must not see.
        runBlocking { app.dataStore.edit { it.clear() } }
    }

    fun appStatusVM() = AppStatusVM(app, usage, idtg, auth, devices, auth, profiles, antivirus, spy, db.statusDao(),
        remoteConfig, notifier)

    fun email(id: String, breaches: Int) =
        BreachItem(id, "email", "$id@example.com", true, breaches, 0, 0, breaches, 1L, 1L, 1L)

    fun close() {
        db.close()
        server.stop()
    }

    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T> double(answers: Map<String, Any>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers[method.name] ?: throw UnsupportedOperationException(method.name)
        } as T
}

/** Observes until the value matches (the repositories answer on their own threads), then returns it. */
fun <T> LiveData<T>.awaitValue(timeoutMs: Long = 10_000, until: (T) -> Boolean = { true }): T {
    val observer = Observer<T> {}
    observeForever(observer)
    try {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val v = value
            if (v != null && until(v)) return v
            if (System.currentTimeMillis() > deadline) throw AssertionError("no matching value; last: $v")
            Thread.sleep(20)
        }
    } finally {
        removeObserver(observer)
    }
}
