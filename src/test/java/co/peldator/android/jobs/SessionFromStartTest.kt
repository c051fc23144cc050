package co.peldator.android.jobs

import android.content.ComponentName
import android.content.pm.PackageManager
import androidx.startup.InitializationProvider
import co.peldator.android.App
import co.peldator.android.BackendStartTest
import co.peldator.android.ShadowDeviceSecure
import co.peldator.android.common.AppSessionManagerImpl
import co.peldator.android.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotEquals
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** App sessions as Android runs them: the process lifecycle is one per JVM, so the session job is this class's first test. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDeviceSecure::class])
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class SessionFromStartTest : BackendStartTest() {
    private val app get() = RuntimeEnvironment.getApplication() as App

    private fun uploaded(substep: String) = server.events.filter { it["substep"].asString == substep }

    /** The app coming to the foreground starts a session (Launched); leaving it closes it (Close) and the next one gets a new id. */
    @Test
    fun aForegroundStretchIsOneSessionWithItsLaunchAndCloseEvents() {
        runBlocking { app.container.authRepo.registerUser("session@example.com", "Secret12", "", false) }
        val session = app.container.sessionManager as AppSessionManagerImpl
        // Android creates the manifest's androidx-startup provider before the app; Robolectric creates none, and here the app
        // has already started WorkManager on first use, so the provider runs its other entry: the process lifecycle.
        val startup = app.packageManager.getProviderInfo(ComponentName(app, InitializationProvider::class.java), PackageManager.GET_META_DATA)
        startup.metaData.remove("androidx.work.WorkManagerInitializer")
        shadowOf(app.packageManager).addOrUpdateProvider(startup)
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val controller = Robolectric.buildActivity(MainActivity::class.java).create().start().postCreate(null).resume().visible()
        waitFor { session.inForeground && uploaded("Launched").isNotEmpty() }
        val id = session.sessionId

        controller.pause().stop()
        waitFor { !session.inForeground && uploaded("Close").isNotEmpty() }
        assertNotEquals(id, session.sessionId)
    }
}
