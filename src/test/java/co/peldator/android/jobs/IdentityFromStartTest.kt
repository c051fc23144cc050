package co.peldator.android.jobs

import co.peldator.android.App
import co.peldator.android.R
import co.peldator.android.ShadowDeviceSecure
import co.peldator.android.ui.dashboard.identity.idtg.IdtgAddEmailFragment
import co.peldator.android.ui.MainActivity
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
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The identity jobs (issue 12) from the program's start: App -> MainActivity -> its deep link to the identity area. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDeviceSecure::class])
class IdentityFromStartTest : IdentityAreaStartTest() {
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
