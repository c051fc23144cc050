package co.peldator.android.jobs

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.dashboard.listeners.DashboardFragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import co.peldator.android.App
import co.peldator.android.BackendStartTest
import co.peldator.android.R
import co.peldator.android.databinding.FragmentTrialStartedBinding
import co.peldator.android.ui.MainActivity
import co.peldator.android.ui.mainpager.MainScreenPagerFragment
import co.peldator.android.ui.dashboard.identity.idtg.IdtgStartFragment
import kotlinx.coroutines.runBlocking
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.io.PrintStream
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start the identity and Instagram job tests share: the backend stand-in, and a new signed-in user opening the identity area behind the dashboard. */
abstract class IdentityAreaStartTest : BackendStartTest() {
    protected val app get() = RuntimeEnvironment.getApplication() as App
    protected lateinit var nav: NavController
    protected lateinit var main: MainActivity

    private val opened = mutableListOf<ActivityController<MainActivity>>()

    /** Starts MainActivity as Android does; it is destroyed after the test, so its screens stop watching the shared settings. */
    protected fun launch(intent: Intent? = null): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { opened += it }.get()

    @After
    fun destroyActivities() = opened.forEach { it.pause().stop().destroy() }

    override fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out at ${nav.currentDestination}")
    }

    /** What the backend stand-in prints (the codes it e-mails or texts) while [job] runs; [job] may read it so far. */
    protected fun printedWhile(job: (printed: () -> String) -> Unit): String {
        val out = System.out
        val printed = ByteArrayOutputStream()
        System.setOut(PrintStream(object : OutputStream() {
            override fun write(b: Int) { out.write(b); printed.write(b) }
        }, true))
        try {
            job(printed::toString)
        } finally {
            System.setOut(out)
        }
        return printed.toString()
    }

    protected fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString().trim()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    protected fun screen(): Fragment = main.supportFragmentManager.findFragmentById(R.id.main_container)!!
        .childFragmentManager.primaryNavigationFragment!!

    /**
     * A new signed-in user opens the app: the licence gate opens the trial screen, its first button the dashboard. The
     * identity panel sends a user without a licence to the offer: the test begins behind that check, with the panel's action.
     */
    protected fun openIdentityArea(): IdtgStartFragment {
        runBlocking { app.container.authRepo.registerUser("id${System.nanoTime()}@example.com", "Secret12", "Alex", false) }
        main = launch()
        nav = main.findNavController(R.id.main_container)
        waitFor { nav.currentDestination?.id == R.id.trialStartedFragment }
        DataBindingUtil.getBinding<FragmentTrialStartedBinding>(screen().requireView())!!.firstButton.tap()
        waitFor { (screen() as? MainScreenPagerFragment)?.childFragmentManager?.fragments?.any { it is DashboardFragment && it.isResumed } == true }
        nav.navigate(R.id.action_dashboard_to_idtgStart)
        waitFor { nav.currentDestination?.id == R.id.idtgStartFragment }
        return screen() as IdtgStartFragment
    }
}
