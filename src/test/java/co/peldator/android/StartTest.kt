package co.peldator.android

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.navigation.findNavController
import androidx.work.WorkManager
import app.analytics.AnalyticsTracker
import app.analytics.ChatEvents
import app.common.ForceUpdateManagerImpl
import app.prefs.store.saveValue
import co.peldator.android.ui.DeviceRootedActivity
import co.peldator.android.ui.ForceUpdateActivity
import co.peldator.android.ui.MainActivity
import co.peldator.android.ui.auth.LoginSignupActivity
import com.sun.net.httpserver.HttpServer
import events.brokk.AppHolder
import events.brokk.EventDaoHolder
import java.io.File
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The program's start as Android runs it: App.onCreate in the main process, then MainActivity (the
 * launcher) and its routes: the sign-in host, a rooted device, a forced update, and for a signed-in
 * user the licence gate (the licence stand-in refuses, so the gate picks the screen).
 * The forced update runs first: the settings store is one per process, and a write an earlier
 * test left unfinished would hold up the update config's write; the test empties it again.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDeviceSecure::class])
class StartTest : BackendStartTest() {
    private val app get() = RuntimeEnvironment.getApplication() as App

    /** Creates MainActivity as Android does: an activity that finishes in onCreate is not started. */
    private fun launch(): MainActivity {
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        if (!controller.get().isFinishing) controller.start().postCreate(null).resume().visible()
        return controller.get()
    }

    /** Runs the main looper until [done] holds, while network and storage work ends on other threads. */
    override fun waitFor(done: () -> Boolean) {
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun startedFrom(activity: Activity): List<String> =
        generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component!!.className }.toList()

    @Test
    fun appStartsAndALoggedOutUserLandsOnTheSignInHost() {
        // App.onCreate ran its main-process steps: the container, and the holders that events,
        // chat events and analytics read.
        assertSame(app, app.container.app)
        assertSame(app, AppHolder.appContext)
        assertNotNull(EventDaoHolder.dao)
        assertSame(app, ChatEvents.context)
        assertSame(app, AnalyticsTracker.ctx)
        assertNotNull(AnalyticsTracker.firebaseAnalytics)
        assertNotNull(WorkManager.getInstance(app))

        val main = launch()
        assertTrue(main.isFinishing)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(LoginSignupActivity::class.java.name, next.component!!.className)
        // The sign-in host opens on the start of its auth graph.
        val login = Robolectric.buildActivity(LoginSignupActivity::class.java, next).setup().get()
        assertEquals(R.id.onboardingEndFragment, login.findNavController(R.id.container).currentDestination!!.id)
    }

    @Test
    fun aRootedDeviceGoesToTheRootedScreen() {
        // RootBeer finds su on the device's PATH (the tests' own folder, see pom.xml).
        val su = File(System.getenv("PATH")!!.split(':').first(), "su")
        su.parentFile!!.mkdirs()
        su.writeText("")
        try {
            val main = launch()
            val started = mutableListOf<String>()
            waitFor { started += startedFrom(main); DeviceRootedActivity::class.java.name in started }
            assertTrue(main.isFinishing)
        } finally {
            su.delete()
        }
    }

    @Test
    fun aForcedUpdateOpensTheUpdateScreen() {
        // The update manifest says this version is no longer supported; the rest is the stand-in.
        val manifest = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        manifest.createContext("/configs/ios/manifest.json") { ex ->
            val body = """{"min_supported_version":"99.0.0","mandatory_update_title":"Update now"}""".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        manifest.start()
        val backend = System.getProperty("peldator.backend")
        System.setProperty("peldator.backend", "http://127.0.0.1:${manifest.address.port}/")
        try {
            val main = launch()
            val started = mutableListOf<String>()
            waitFor { started += startedFrom(main); ForceUpdateActivity::class.java.name in started }
            assertTrue(main.isFinishing)
        } finally {
            runBlocking { app.saveValue(ForceUpdateManagerImpl.forceUpdateKey, "") }
            System.setProperty("peldator.backend", backend)
            manifest.stop(0)
        }
    }

    @Test
    fun aSignedInStartOpensTheScreenTheLicenceGatePicks() {
        runBlocking { app.container.authRepo.registerUser("start@example.com", "Secret12", "Start", false) }
        assertTrue(app.container.authRepo.isDeviceLinked())

        val main = launch()
        assertEquals(listOf<String>(), startedFrom(main))
        val nav = main.findNavController(R.id.main_container)
        assertEquals(R.id.mainScreenPager, nav.graph.startDestination)
        // No licence for a new account: the gate opens the trial screen over the main pager.
        waitFor { nav.currentDestination?.id == R.id.trialStartedFragment }
        assertEquals(listOf<String>(), startedFrom(main))
    }
}
