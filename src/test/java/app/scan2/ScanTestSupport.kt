package app.scan2

import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.dispatch.ApiClient
import app.dispatch.ClientStore
import app.license.ClientSession
import app.license.SettingsStore
import app.upload.UploadStore
import co.peldator.backend.ScannerCloud
import com.lantavia.scanner.server.BDFalxService
import com.lantavia.scanner.server.BDScanService
import com.sun.net.httpserver.HttpHandler
import com.sun.net.httpserver.HttpServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.Executors

/** The EICAR anti-virus test file, whose hashes the cloud's data file lists. */
const val EICAR = "X5O!P%@AP[4\\PZX54(P^)7CC)7}\$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!\$H+H*"

/**
 * A scan engine as the app sets it up, for tests: the scanner's cloud on a free loopback port
 * (the backend setting points the app at it), singletons of an earlier test cleared, the scan
 * services bound the way Android binds them, and test APKs installed in the package manager.
 */
class ScanTestSupport(cloud: HttpHandler = ScannerCloud()) {
    val app: Application = RuntimeEnvironment.getApplication()
    private val server: HttpServer =
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext(ScannerCloud.PATH, cloud)
            executor = Executors.newCachedThreadPool()
            start()
        }

    init {
        System.setProperty("peldator.backend", "http://127.0.0.1:${server.address.port}/")
        ScannerManager.instance = null
        ScanSettings.instance = null
        ClientSession.instance = null
        ClientSession.licenseKey = null
        ClientStore.instance = null
        SettingsStore.instance = null
        UploadStore.instance = null
        ApiClient.instance = null
        bind(BDFalxService::class.java)
        bind(BDScanService::class.java)
    }

    private fun bind(service: Class<out Service>) {
        val binder = Robolectric.setupService(service).onBind(Intent(app, service))
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, service), ComponentName(app, service), binder)
    }

    /** Installs a package whose APK holds the given bytes. */
    fun install(packageName: String, content: String) {
        val apk = File(app.filesDir, "$packageName.apk").apply { writeText(content) }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = ApplicationInfo().apply {
                this.packageName = packageName
                sourceDir = apk.path
            }
        })
    }

    /** Runs the main looper until done() holds (the scan services answer from their own threads). */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // the clock moves too, as on a device, so that the engine's progress throttling lets updates out
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            Thread.sleep(10)
        }
    }

    fun stop() = server.stop(0)
}
