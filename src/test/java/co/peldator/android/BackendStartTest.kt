package co.peldator.android

import android.os.Looper
import co.peldator.backend.BackendServer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The backend stand-in for a class of start tests, with the app's server setting pointed at it. */
abstract class BackendStartTest {
    companion object {
        /** What the stand-in holds or received is part of some jobs' outcome. */
        internal val server = BackendServer()

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            System.setProperty("peldator.backend", "http://127.0.0.1:${server.start(0)}/")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = server.stop()
    }

    /** Runs the main looper in frame steps of its clock while the stand-in and the app's threads work, until [done]. */
    protected open fun waitFor(done: () -> Boolean) {
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }
}
