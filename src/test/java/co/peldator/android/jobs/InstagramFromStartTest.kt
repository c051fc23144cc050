package co.peldator.android.jobs

import co.peldator.android.App
import co.peldator.android.R
import co.peldator.android.ShadowDeviceSecure
import co.peldator.android.ui.MainActivity
import kotlinx.coroutines.runBlocking
import androidx.databinding.DataBindingUtil
import co.peldator.android.databinding.FragmentAddAccountSurveyBinding
import kotlinx.coroutines.flow.first
import app.inst.InstagramWebViewFragment
import co.peldator.android.ui.dashboard.identity.inst.scanning.InstAddAccountFragment
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.breach.model.LinkInfo
import co.peldator.android.databinding.FragmentInstagramProtectionBinding
import co.peldator.android.ui.dashboard.identity.inst.InstProtectionFragment
import co.peldator.android.ui.dashboard.identity.inst.InstRemoveEmailDialogFragment
import co.peldator.android.ui.dashboard.identity.inst.twofactor.InstEnable2FAFragment
import co.peldator.android.ui.dashboard.identity.inst.twofactor.TwoFactorViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.json.JSONTokener
import org.junit.Assert.assertEquals
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Instagram protection jobs from the program's start: App -> MainActivity -> its deep link to the identity area. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDeviceSecure::class])
class InstagramFromStartTest : IdentityAreaStartTest() {
    private val cookies = mutableListOf<Cookie>()
    private val http = OkHttpClient.Builder().followRedirects(false).cookieJar(object : CookieJar {
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) { this@InstagramFromStartTest.cookies += cookies }
        override fun loadForRequest(url: HttpUrl) = cookies.toList()
    }).build()

    /** The site's address, once a test has signed in there. */
    private var site: String? = null

    /** The site keeps its accounts for the whole class: what a test changed on the account goes back. */
    @After
    fun restoreTheSiteAccount() {
        // Frames stay paused across tests once a test pauses them.
        ShadowChoreographer.setPaused(false)
        val url = site ?: return
        val changes = JSONObject().put("showActivityStatus", true).put("twoFA", false)
        val body = JSONObject().put("platform", "android").put("changes", changes).toString()
        http.newCall(Request.Builder().url(url + "accounts/privacy_and_security/")
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().close()
    }

    private fun lastUrl(screen: InstagramWebViewFragment) = shadowOf(screen.getWebView()).lastLoadedUrl

    /** What the page does when it has loaded (Robolectric's WebView loads nothing). */
    private fun pageFinished(screen: InstagramWebViewFragment, url: String) =
        shadowOf(screen.getWebView()).webViewClient.onPageFinished(screen.getWebView(), url)

    /** Lets [ms] of the clock pass: bindings and frames run (idle() alone runs no frame while paused). */
    private fun settle(ms: Long = 200) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Frames are paused once the add-account screen opens: the wait moves the clock, so the bindings and layout run. */
    override fun waitFor(done: () -> Boolean) = super.waitFor { settle(20); done() }

    private fun status() = runBlocking { app.component.appDatabase.get().statusDao().observeStatus().first() }

    /**
     * The site's side of the screen's last script call: the page the screen opened loads, the call's
     * changes are posted to it as the injected script does, and the site's answer goes back to the screen.
     */
    private fun answerPage(screen: InstagramWebViewFragment) {
        val web = shadowOf(screen.getWebView())
        val url = web.lastLoadedUrl
        http.newCall(Request.Builder().url(url).build()).execute().close()
        pageFinished(screen, url)
        val js = web.lastEvaluatedJavascript
        val call = js.substringAfter('(').substringBeforeLast(')')
        val changes = when {
            js.startsWith("window.setVerificationCode") -> JSONObject().put("verificationCode", JSONTokener(call).nextValue())
            '{' in call -> JSONObject(call.substring(call.indexOf('{')))
            else -> JSONObject()
        }
        val body = JSONObject().put("platform", "android").put("changes", changes).toString()
        val reply = http.newCall(Request.Builder().url(url).post(body.toRequestBody("application/json".toMediaType())).build())
            .execute().use { it.body!!.string() }
        web.lastEvaluatedJavascriptCallback.onReceiveValue(JSONObject.quote(reply))
        settle()
    }

    /** From the identity start, the user signs in on the add-account screen as peldator.user (activity status shown, no two-factor). */
    private fun addAccount(): InstAddAccountFragment {
        openIdentityArea()
        // The screen's animation repeats forever: frames come only as the test's clock moves.
        ShadowChoreographer.setPaused(true)
        // The identity start screen's own action to the add-account screen.
        nav.navigate(R.id.action_idtgStart_to_instAddAccount)
        waitFor { nav.currentDestination?.id == R.id.instAddAccountFragment }
        val screen = screen() as InstAddAccountFragment
        val login = lastUrl(screen)
        assertTrue(login.endsWith("/accounts/login/"))
        site = login.removeSuffix("accounts/login/")
        // The user signs in on the page: the form posts, the site answers with the home page.
        val form = FormBody.Builder().add("username", "peldator.user").add("password", "Secret-123").build()
        val home = http.newCall(Request.Builder().url(login).post(form).build()).execute().use { it.header("Location")!! }
        pageFinished(screen, login.replace("accounts/login/", home.removePrefix("/")))
        // The screen opens the settings page and asks its script for the settings.
        answerPage(screen)
        waitFor { status()?.userName == "peldator.user" }
        return screen
    }

    /** The add-account result's review button opens the protection screen of the account at risk. */
    private fun protection(): InstProtectionFragment {
        addAccount().bind.header.failButton.tap()
        waitFor { nav.currentDestination?.id == R.id.instagramProtectionFragment }
        settle()
        return screen() as InstProtectionFragment
    }

    @Test
    fun addAccountSignsInOnTheSiteAndShowsTheScannedProfile() {
        addAccount()
        assertEquals(LinkInfo("peldator.user", "user@example.com", true, false), status())
    }

    @Test
    fun theProtectionScreenShowsBothIssuesOfTheAccount() {
        val bind = DataBindingUtil.getBinding<FragmentInstagramProtectionBinding>(protection().requireView())!!
        // The two-factor card and the activity-status card.
        assertTrue(bind.headerLayout.isVisible && bind.footerLayout.isVisible)
    }

    @Test
    fun hidingTheActivityStatusChangesItOnTheSite() {
        val screen = protection()
        DataBindingUtil.getBinding<FragmentInstagramProtectionBinding>(screen.requireView())!!.primaryButton.tap()
        answerPage(screen)
        waitFor { nav.currentDestination?.id == R.id.instActivityDisabledFragment }
        assertEquals(false, status()!!.activityStatusEnabled)
    }

    @Test
    fun twoFactorIsTurnedOnWithThePhoneNumberAndTheTextedCode() {
        DataBindingUtil.getBinding<FragmentInstagramProtectionBinding>(protection().requireView())!!.secondaryButton.tap()
        waitFor { nav.currentDestination?.id == R.id.instagram2FAFragment }
        val screen = screen() as InstEnable2FAFragment
        settle()
        screen.bind.editPhoneNumber.editText!!.setText("+14155552671")
        settle()
        // The site texts the code: the stand-in prints it.
        val printed = printedWhile {
            screen.bind.cardButton.tap()
            answerPage(screen)
        }
        val code = Regex("Instagram code for \\+14155552671: (\\d{6})").find(printed)!!.groupValues[1]
        waitFor { screen.viewModel.state.value == TwoFactorViewModel.TwoFactorState.VERIFICATION_CODE }
        settle()
        screen.bind.verificationInput.setText(code)
        settle()
        screen.bind.cardButton.tap()
        answerPage(screen)
        waitFor { nav.currentDestination?.id == R.id.inst2FAEnabledFragment }
        assertEquals(true, status()!!.twoFaEnabled)
    }

    @Test
    fun removingTheAccountForgetsItAndAsksWhy() {
        // The result's not-now goes back to the identity start.
        addAccount().bind.header.failLabel.tap()
        waitFor { nav.currentDestination?.id == R.id.idtgStartFragment }
        // The action the start's swipe on the account row takes, with the row's user name.
        nav.navigate(R.id.action_idtgStartFragment_to_instRemoveEmailDialogFragment, bundleOf("userName" to "peldator.user"))
        waitFor { nav.currentDestination?.id == R.id.instRemoveEmailDialogFragment }
        settle()
        val dialog = main.supportFragmentManager.findFragmentById(R.id.main_container)!!.childFragmentManager.fragments.last()
        (dialog as InstRemoveEmailDialogFragment).bind.button.tap()
        waitFor { status() == null }
        assertTrue(ShadowDialog.getLatestDialog() is BottomSheetDialog)
    }

    @Test
    fun theAreaButtonWithoutAnAccountOpensTheAccountsSurveyAndItsSubmitThanks() {
        // As the code maps it: a card with nothing to fix and no account yet asks which accounts to add.
        openIdentityArea().binding.secondaryButton.tap()
        waitFor { nav.currentDestination?.id == R.id.addAccountSurveyFragment }
        DataBindingUtil.getBinding<FragmentAddAccountSurveyBinding>(screen().requireView())!!.actionButton.tap()
        waitFor { nav.currentDestination?.id == R.id.addAccountSurveyDoneFragment }
    }
}
