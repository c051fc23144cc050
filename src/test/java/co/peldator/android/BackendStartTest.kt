package co.peldator.android

import android.os.Looper
import android.view.View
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

    /** Taps [this] as a user can: once it is shown, laid out with a width and a height and not transparent, nor its parents. */
    protected fun View.tap() {
        fun seen(): Boolean {
            var view: View? = this
            while (view != null) {
                if (view.alpha <= 0f) return false
                view = view.parent as? View
            }
            return isShown && width > 0 && height > 0
        }
        try {
            waitFor(::seen)
        } catch (e: AssertionError) {
            val name = if (id == View.NO_ID) javaClass.simpleName else resources.getResourceEntryName(id)
            throw AssertionError("$name cannot be tapped: shown $isShown, ${width}x$height, alpha $alpha")
        }
        performClick()
    }
}
