package co.peldator.android

import co.peldator.backend.BackendServer
import org.junit.AfterClass
import org.junit.BeforeClass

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
}
