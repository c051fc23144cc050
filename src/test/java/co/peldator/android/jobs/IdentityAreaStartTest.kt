package co.peldator.android.jobs

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import co.peldator.android.App
import co.peldator.android.BackendStartTest
import co.peldator.android.R
import co.peldator.android.ui.MainActivity
import co.peldator.android.ui.dashboard.identity.idtg.IdtgStartFragment
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start the identity and Instagram job tests share: the backend stand-in, and a signed-in user opening the identity area. */
abstract class IdentityAreaStartTest : BackendStartTest() {
    protected val app get() = RuntimeEnvironment.getApplication() as App
    protected lateinit var nav: NavController
    protected lateinit var main: MainActivity

    protected fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out at ${nav.currentDestination}")
    }

    protected fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString().trim()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    protected fun screen(): Fragment = main.supportFragmentManager.findFragmentById(R.id.main_container)!!
        .childFragmentManager.primaryNavigationFragment!!

    /** A signed-in user opens the app by the identity area's deep link. */
    protected fun openIdentityArea(): IdtgStartFragment {
        runBlocking { app.container.authRepo.registerUser("id${System.nanoTime()}@example.com", "Secret12", "Alex", false) }
        val intent = Intent(app, MainActivity::class.java).setData(Uri.parse("peldator://identity_area"))
        main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        nav = main.findNavController(R.id.main_container)
        waitFor { nav.currentDestination?.id == R.id.idtgStartFragment }
        return screen() as IdtgStartFragment
    }
}
