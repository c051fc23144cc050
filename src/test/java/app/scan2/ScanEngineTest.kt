package app.scan2

import android.app.Application
import app.license.ClientSession
import co.peldator.backend.ScannerCloud
import com.sun.net.httpserver.HttpHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScanEngineTest {
    private var support: ScanTestSupport? = null

    private fun engine(cloud: HttpHandler = ScannerCloud(), licenceKey: String = "TESTKEY1"): ScannerManager {
        val s = ScanTestSupport(cloud).also { support = it }
        s.install("com.test.clean", "an ordinary app")
        s.install("com.test.eicar", EICAR)
        s.install("com.eicar.testapp", "an app of a package on the engine's list")
        ClientSession.init(s.app, licenceKey, false, 0, null)
        ScannerManager.initialize(s.app)
        return ScannerManager.getInstance()
    }

    @After
    fun stop() {
        support?.stop()
    }

    @Test
    fun falxReportsListedPackagesAndCloudListedHashesInfected() {
        val manager = engine()
        assertTrue(manager.scanner is FalxScanner)
        val callback = RecordingCallback()
        manager.scanner.startScan(3, null, callback)
        support!!.waitFor { callback.results != null }

        assertEquals(1, callback.verdict("com.test.eicar").resultCode)
        assertEquals("EICAR-Test-File", callback.verdict("com.test.eicar").threatName)
        assertEquals(1, callback.verdict("com.eicar.testapp").resultCode)
        assertEquals("Android.Test.EICAR-Package", callback.verdict("com.eicar.testapp").threatName)
        assertEquals(0, callback.verdict("com.test.clean").resultCode)
        assertTrue(callback.progress.isNotEmpty())

        // the cloud's verdicts are kept: a second scan gets them with the cloud gone
        support!!.stop()
        val again = RecordingCallback()
        manager.scanner.startScan(3, null, again)
        support!!.waitFor { again.results != null }
        assertEquals(1, again.verdict("com.test.eicar").resultCode)
        assertEquals(0, again.verdict("com.test.clean").resultCode)
    }

    @Test
    fun afterAFalxFallbackTheLegacyScannerAsksTheCloudByHash() {
        val manager = engine()
        manager.lastScanTime = System.currentTimeMillis()
        manager.refreshScanner()
        assertFalse(manager.scanner is FalxScanner)
        assertEquals(0, support!!.app.getSharedPreferences("scanner_to_use.xml", 0).getInt("key_scanner", -1))

        val callback = RecordingCallback()
        manager.scanner.startScan(3, null, callback)
        support!!.waitFor { callback.results != null }

        assertEquals(1, callback.verdict("com.test.eicar").resultCode)
        assertEquals("EICAR-Test-File", callback.verdict("com.test.eicar").threatName)
        assertEquals(0, callback.verdict("com.test.clean").resultCode)
    }

    @Test
    fun aCancelledScanEndsWithTheCancelCode() {
        val cloudHeld = CountDownLatch(1)
        val cloud = ScannerCloud()
        val manager = engine(HttpHandler { exchange -> cloudHeld.await(20, TimeUnit.SECONDS); cloud.handle(exchange) })
        val callback = RecordingCallback()
        callback.onProgress = { manager.scanner.cancel(callback) }
        manager.scanner.startScan(3, null, callback)
        support!!.waitFor { callback.progress.isNotEmpty() }
        cloudHeld.countDown()
        support!!.waitFor { callback.results != null }

        assertEquals(listOf(-308), callback.results!!.map { it.resultCode })
    }

    @Test
    fun withoutTheLicenceNoScanRuns() {
        val manager = engine(licenceKey = "YOUR_LICENSE_KEY")
        manager.prefs.prefs.edit().putBoolean("ON_INSTALL_STATUS", true).putBoolean("ON_MOUNT_STATUS", true).apply()
        val callback = RecordingCallback()
        manager.scanner.startScan(3, null, callback)

        assertEquals(listOf(-200), callback.results!!.map { it.resultCode })
        assertTrue(shadowOf(support!!.app).boundServiceConnections.isEmpty())
        assertFalse(manager.canScanOnInstall())
        assertFalse(manager.canScanOnMount())
    }
}
