package spyware

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.room.Room
import app.analytics.AnalyticsTracker
import app.breach.dao.DatabaseMigrations
import app.common.ScreenCallbacks
import app.common.UpdateProgramState
import app.di2.RemoteConfigManagerImpl
import app.repository.SpywareRepoImpl
import app.scan.result.PackageEntry
import app.scan.result.PackageState
import app.spyware.SpyDetailsFactory
import app.storage.UsageStats
import co.peldator.android.R
import co.peldator.android.data.store.db.AppDatabase
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import spyware.scan.DetailViewModel
import spyware.scan.SpyScanResult
import spyware.ui.SpywareAreaViewModel

/**
 * The spyware jobs at view-model level: SpywareRepoImpl on in-memory Room with the real usage
 * counters, the remote-config list from its in-app defaults, and apps installed in Robolectric's
 * package manager. The work scheduler and session state (both built on App) are recorded here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpywareJobsTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java)
        .addMigrations(DatabaseMigrations.MIGRATION).build()
    private val dao = db.spywareDao()

    // What the repository asks of the work scheduler (showEmpty = the "spyware found" notification).
    private val scheduled = mutableListOf<String>()
    private val updateShown = MutableStateFlow(false)

    init {
        FirebaseApp.initializeApp(context)
        AnalyticsTracker.firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    @After
    fun close() = db.close()

    private fun <T> stub(type: Class<T>, answer: (String) -> Any? = { null }): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, _ ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals", "isUpdateShown" -> false
                "toString" -> type.simpleName
                else -> answer(method.name)
            }
        })

    private fun repository() = SpywareRepoImpl(
        context,
        dao,
        stub(ScreenCallbacks::class.java) { synchronized(scheduled) { scheduled.add(it) }; null },
        stub(UpdateProgramState::class.java) { updateShown },
        UsageStats(context),
        RemoteConfigManagerImpl(),
    ).also { repo -> waitFor("remote spy list") { repo.isVirusIgnored("com.example.spyapp") } }

    private fun install(packageName: String, label: String? = null) {
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            this.packageName = packageName
            firstInstallTime = 1_000L
            applicationInfo = ApplicationInfo().apply {
                this.packageName = packageName
                nonLocalizedLabel = label
            }
        })
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun <T> LiveData<T>.await(condition: (T?) -> Boolean): T? {
        val observer = Observer<T> { }
        observeForever(observer)
        try {
            waitFor("a matching value, last $value") { condition(value) }
            return value
        } finally {
            removeObserver(observer)
        }
    }

    @Test
    fun scanFindsTheInstalledSpyAppsAndRecordsTheScan() {
        install("com.example.spyapp")
        install("com.backup.tt")
        install("org.example.notes")
        val repo = repository()
        val started = System.currentTimeMillis()
        val scan = DetailViewModel(context, repo)

        runBlocking { scan.startScan() }

        val result = scan.state.value as SpyScanResult
        assertEquals(setOf("com.example.spyapp", "com.backup.tt"), result.infected.toSet())
        assertTrue(result.allScanned.containsAll(listOf("com.example.spyapp", "com.backup.tt", "org.example.notes")))
        assertEquals(context.getString(R.string.spyware_scan_title_not_ok), scan.title.await { it != null })
        assertTrue(runBlocking { repo.observeLastScanTime().first() } >= started)
        assertEquals(setOf("com.example.spyapp", "com.backup.tt"), runBlocking { dao.getAllSpyware() }.map { it.packageName }.toSet())
    }

    @Test
    fun listShowsTheFoundAppsUntilOneIsIgnoredAndAnIgnoredAppIsNotReportedAgain() {
        install("com.example.spyapp", "Spy App")
        install("com.backup.tt", "Backup")
        val repo = repository()
        runBlocking { repo.fetchIgnoredPackages() }
        val area = SpywareAreaViewModel(context, repo)

        val items = area.infectedItems.await { it?.size == 2 }!!
        assertEquals(setOf("Spy App", "Backup"), items.map { it.appName }.toSet())
        assertEquals(true, area.spywareFound.await { it != null })

        repo.ignoreThreat("com.example.spyapp")
        assertEquals(listOf("com.backup.tt"), area.infectedItems.await { it?.size == 1 }!!.map { it.packageName })
        assertEquals(listOf("com.backup.tt"), runBlocking { repo.fetchIgnoredPackages() })
    }

    @Test
    fun detailsShowTheFlaggedAppAndIgnoreIt() {
        install("com.example.spyapp", "Spy App")
        val repo = repository()
        runBlocking { repo.fetchIgnoredPackages() }
        val details = SpyDetailsFactory({ context }, { repo }).create("com.example.spyapp")

        val app = details.infectedApp.await { it != null }!!
        assertEquals("Spy App", app.appName)
        assertEquals(1_000L, app.installTime)

        details.ignore()
        waitFor("the app to leave the list") { runBlocking { repo.observeThreatsList().first() }.isEmpty() }
    }

    @Test
    fun ignoringAnAppStoredAsNotIgnoredTakesItOffTheList() {
        install("com.example.spyapp", "Spy App")
        val repo = repository()
        runBlocking { repo.fetchIgnoredPackages() }
        runBlocking { dao.insertSpywareAttributes(PackageState("com.example.spyapp", false)) }

        repo.ignoreThreat("com.example.spyapp")
        waitFor("the app to leave the list") { runBlocking { repo.observeThreatsList().first() }.isEmpty() }
    }

    @Test
    fun detectionMatchesListedNamesExactlyAndTheImServicePrefixInAnyCase() {
        val repo = repository()
        assertTrue(repo.isVirusIgnored("com.backup.tt"))
        assertTrue(repo.isVirusIgnored("com.example.phonetracker"))
        assertTrue(repo.isVirusIgnored("COM.SEC.ANDROID.INTERNET.IM.SERVICE.IM2"))
        assertFalse(repo.isVirusIgnored("com.backup.tt2"))
        assertFalse(repo.isVirusIgnored("org.example.notes"))
    }

    @Test
    fun aNewlyInstalledSpyAppSchedulesTheWarningUnlessItWasIgnored() {
        val repo = repository()
        repo.ignoreThreat("com.backup.tt")
        waitFor("the ignore to be stored") { runBlocking { dao.findSpyware("com.backup.tt") } != null }

        repo.setIgnoredPackages(listOf("com.backup.tt", "org.example.notes"))
        waitFor("the install to be stored") { runBlocking { dao.getAllSpyware() }.isNotEmpty() }
        Thread.sleep(200)
        assertEquals(emptyList<String>(), synchronized(scheduled) { scheduled.toList() })

        repo.setIgnoredPackages(listOf("com.example.spyapp"))
        waitFor("the warning to be scheduled") { synchronized(scheduled) { scheduled.toList() } == listOf("showEmpty") }
    }

    @Test
    fun appsNoLongerInstalledAreDroppedWhenTheRepositoryRescans() {
        install("com.backup.tt")
        install("com.example.spyapp")
        runBlocking { dao.insertSpyware(listOf(PackageEntry("com.gone.spy"), PackageEntry("com.backup.tt"), PackageEntry("com.example.spyapp"))) }
        val repo = repository()
        waitFor("the removed app to be dropped") { runBlocking { dao.getAllSpyware() }.size == 2 }
        assertEquals(true, repo.observeIsScanning().await { it != null })

        shadowOf(context.packageManager).deletePackage("com.backup.tt")
        updateShown.value = true
        waitFor("the uninstalled app to be dropped") {
            runBlocking { dao.getAllSpyware() }.map { it.packageName } == listOf("com.example.spyapp")
        }
    }
}
