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
import co.peldator.android.R
import co.peldator.android.ShadowDeviceSecure
import co.peldator.android.ui.dashboard.identity.idtg.IdtgAddEmailFragment
import co.peldator.android.ui.MainActivity
import co.peldator.android.ui.dashboard.identity.idtg.IdtgStartFragment
import co.peldator.backend.BackendServer
import kotlinx.coroutines.runBlocking
import androidx.databinding.DataBindingUtil
import co.peldator.android.databinding.FragmentIdtgScanResultBinding
import co.peldator.android.databinding.FragmentRemoveEmailDialogBinding
import co.peldator.android.ui.dashboard.identity.idtg.IdtgLeaksFragment
import kotlinx.coroutines.flow.first
import androidx.lifecycle.ViewModelProvider
import co.peldator.android.ui.dashboard.identity.idtg.IdtgEmailVerificationFragment
import co.peldator.android.ui.dashboard.identity.idtg.IdtgVM
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.io.OutputStream
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The identity jobs (issue 12) from the program's start: App -> MainActivity -> its deep link to the identity area. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDeviceSecure::class])
class IdentityFromStartTest {
    companion object {
        private val server = BackendServer()

        @BeforeClass
        @JvmStatic
        fun startBackend() = System.setProperty("peldator.backend", "http://127.0.0.1:${server.start(0)}/").let { }

        @AfterClass
        @JvmStatic
        fun stopBackend() = server.stop()
    }

    private val app get() = RuntimeEnvironment.getApplication() as App
    private lateinit var nav: NavController
    private lateinit var main: MainActivity

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out at ${nav.currentDestination}")
    }

    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString().trim()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    private fun screen(): Fragment = main.supportFragmentManager.findFragmentById(R.id.main_container)!!
        .childFragmentManager.primaryNavigationFragment!!

    /** A signed-in user opens the app by the identity area's deep link. */
    private fun openIdentityArea(): IdtgStartFragment {
        runBlocking { app.container.authRepo.registerUser("id${System.nanoTime()}@example.com", "Secret12", "Alex", false) }
        val intent = Intent(app, MainActivity::class.java).setData(Uri.parse("peldator://identity_area"))
        main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        nav = main.findNavController(R.id.main_container)
        waitFor { nav.currentDestination?.id == R.id.idtgStartFragment }
        return screen() as IdtgStartFragment
    }

    /** Adds [email] from the start screen's button and the add-email screen; the scan result opens. */
    private fun addEmail(email: String) {
        openIdentityArea().binding.primaryButton.performClick()
        waitFor { nav.currentDestination?.id == R.id.idtgAddEmailFragment }
        val add = screen() as IdtgAddEmailFragment
        add.bind.emailField.setText(email)
        add.bind.submitButton.performClick()
        waitFor { nav.currentDestination?.id == R.id.idtgScanResultFragment }
    }

    private val idtgVm get() = ViewModelProvider(main, main.viewModelFactory)[IdtgVM::class.java]

    private fun monitored() = runBlocking { idtgVm.repository.observeEmails().first() }.map { it.email }

    @Test
    fun theStartShowsNoEmailsAndAnAddedEmailIsScannedForLeaks() {
        assertTrue(texts(openIdentityArea().requireView()).contains(app.getString(R.string.identity_area_title_noAccounts)))
        main.finish()
        addEmail("leaked@example.com")
        waitFor { texts(screen().requireView()).contains(app.getString(R.string.idtg_addEmail_screen_leaksFound_title_android, "5")) }
        assertEquals(listOf("leaked@example.com"), monitored())
    }

    @Test
    fun theVerifiedEmailOpensItsLeaksAndCanBeRemoved() {
        addEmail("leaked@example.com")
        // The stand-in prints the code it e-mails.
        val out = System.out
        val printed = ByteArrayOutputStream()
        System.setOut(PrintStream(object : OutputStream() {
            override fun write(b: Int) { out.write(b); printed.write(b) }
        }, true))
        try {
            DataBindingUtil.getBinding<FragmentIdtgScanResultBinding>(screen().requireView())!!.thirdButton.performClick()
            waitFor { nav.currentDestination?.id == R.id.idtgEmailVerificationFragment && "code for leaked@example.com" in printed.toString() }
        } finally {
            System.setOut(out)
        }
        val code = Regex("code for leaked@example.com: (\\d{4})").find(printed.toString())!!.groupValues[1]
        (screen() as IdtgEmailVerificationFragment).bind.inputField.setText(code)
        waitFor { nav.currentDestination?.id == R.id.idtgReviewLeaksFragment }

        // The leaks screen's remove button, then the dialog's remove.
        (screen() as IdtgLeaksFragment).bind.imageButton.performClick()
        waitFor { nav.currentDestination?.id == R.id.idtgRemoveEmailDialogFragment }
        main.supportFragmentManager.findFragmentById(R.id.main_container)!!.childFragmentManager.fragments.last()
            .requireView().let { DataBindingUtil.getBinding<FragmentRemoveEmailDialogBinding>(it)!! }.declineButton.performClick()
        waitFor { monitored().isEmpty() }
    }
}
