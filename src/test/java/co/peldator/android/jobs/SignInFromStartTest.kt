package co.peldator.android.jobs

import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import app.auth.forgotpass.btnNext
import app.auth.forgotpass.emailEditText
import app.auth.forgotpass.newPassEditText
import app.auth.forgotpass.verifyEditText
import app.repository.NavigationTarget
import co.peldator.android.databinding.FragmentLoginEmailPassBinding
import co.peldator.android.databinding.FragmentLoginForgotPassBinding
import co.peldator.android.databinding.FragmentOnboardingPagerBinding
import co.peldator.android.databinding.FragmentSignUpEmailPassBinding
import co.peldator.android.databinding.FragmentSignUpNameBinding
import co.peldator.android.ui.auth.login.ForgotPassFragment
import co.peldator.android.ui.auth.login.v3.btnForgotPass
import co.peldator.android.ui.auth.login.v3.btnNext
import co.peldator.android.ui.auth.login.v3.emailEdit
import co.peldator.android.ui.auth.login.v3.passwordEdit
import co.peldator.android.ui.auth.onboarding.btnLogIn
import co.peldator.android.ui.auth.onboarding.eulaText
import co.peldator.android.ui.auth.onboarding.btnSignUp
import co.peldator.android.ui.auth.onboarding.btnSignWithApple
import co.peldator.android.ui.auth.onboarding.btnSignWithGoogle
import co.peldator.android.ui.auth.login.v3.LoginWithAppleFragment
import co.peldator.android.ui.settings.SettingsStartFragment
import co.peldator.android.ui.buy.TrialStartedFragment
import app.net.AuthTokenStore
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import android.webkit.WebResourceRequest
import okhttp3.OkHttpClient
import okhttp3.Request
import co.peldator.android.ui.auth.signup.v3.btnNext
import co.peldator.android.ui.auth.signup.v3.emailEdit
import co.peldator.android.ui.auth.signup.v3.inputField
import co.peldator.android.ui.auth.signup.v3.passwordEdit
import co.peldator.android.ui.auth.signup.v3.submitButton
import co.peldator.android.App
import co.peldator.android.BackendStartTest
import co.peldator.android.R
import co.peldator.android.ShadowDeviceSecure
import co.peldator.android.ui.MainActivity
import co.peldator.android.ui.auth.LoginSignupActivity
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The sign-in jobs from the program's start: a logged-out MainActivity hands over to
 * LoginSignupActivity, and each job goes through its screens against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDeviceSecure::class])
// Native graphics: the sign-in host's window shows as on a device (the legacy mode leaves it GONE,
// so the onboarding's intro animation, which plays only in a shown window, would never end).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInFromStartTest : BackendStartTest() {
    private val app get() = RuntimeEnvironment.getApplication() as App

    /** Runs the main looper (and its clock, for animations and throttles) until [done] holds. */
    override fun waitFor(done: () -> Boolean) {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** MainActivity as Android creates it; a logged-out start hands over to the sign-in host. */
    private fun signInHost(): LoginSignupActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).create()
        assertTrue(main.get().isFinishing)
        val next = shadowOf(main.get()).nextStartedActivity
        return Robolectric.buildActivity(LoginSignupActivity::class.java, next).setup().get()
    }

    private fun screen(host: LoginSignupActivity): Fragment =
        host.supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager.primaryNavigationFragment!!

    /** The binding of the screen at [destination], once it shows. */
    @Suppress("UNCHECKED_CAST")
    private fun <B> on(host: LoginSignupActivity, destination: Int): B {
        waitFor { host.findNavController(R.id.container).currentDestination?.id == destination && screen(host).view != null }
        val fragment = screen(host)
        return fragment.javaClass.getDeclaredMethod("getBind").apply { isAccessible = true }.invoke(fragment) as B
    }

    private fun startsMain(host: LoginSignupActivity) = waitFor {
        shadowOf(host).nextStartedActivity?.component?.className == MainActivity::class.java.name
    }

    private fun logInOnScreen(host: LoginSignupActivity, email: String, password: String) {
        on<FragmentOnboardingPagerBinding>(host, R.id.onboardingEndFragment).btnLogIn.tap()
        val login = on<FragmentLoginEmailPassBinding>(host, R.id.logInWithEmailPasswordFragment)
        login.emailEdit.setText(email)
        login.passwordEdit.setText(password)
        login.btnNext.tap()
    }

    private fun signOutQuietly() = runBlocking { app.container.authRepo.reset(); app.container.userProfileRepo.reset() }

    @Test
    fun onboardingsEulaAndPrivacyLinksOpenTheirPages() {
        val host = signInHost()
        val text = on<FragmentOnboardingPagerBinding>(host, R.id.onboardingEndFragment).eulaText
        val links = (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java)
        links.forEach { it.onClick(text) }
        val opened = generateSequence { shadowOf(host).nextStartedActivity }.map { it.data.toString() }.toSet()
        assertEquals(setOf("https://vendor.example/eula", "https://vendor.example/privacy-policy"), opened)
    }

    @Test
    fun signUpThenNameAndConsentsOpensMain() {
        val host = signInHost()
        on<FragmentOnboardingPagerBinding>(host, R.id.onboardingEndFragment).btnSignUp.tap()
        val signUp = on<FragmentSignUpEmailPassBinding>(host, R.id.signUpEmailPasswordFragment)
        signUp.emailEdit.setText("sue@example.com")
        signUp.passwordEdit.setText("Secret12")
        signUp.btnNext.tap()
        val name = on<FragmentSignUpNameBinding>(host, R.id.signUpNameFragment)
        name.inputField.setText("Sue Park")
        name.submitButton.tap()
        startsMain(host)
        assertEquals("Sue Park", runBlocking { app.container.userProfileRepo.fetchStatus(true) }!!.nameSurname)
    }

    @Test
    fun logInWithEmailAndPasswordOpensMain() {
        runBlocking { app.container.authRepo.registerUser("ann@example.com", "Secret12", "Ann", false) }
        signOutQuietly()
        val host = signInHost()
        logInOnScreen(host, "ann@example.com", "Secret12")
        startsMain(host)
        assertTrue(app.container.authRepo.isDeviceLinked())
    }

    /** The extras a caller hands to MainActivity.launch reach the MainActivity it starts. */
    @Test
    fun launchingMainCarriesTheCallersExtras() {
        val host = signInHost()
        MainActivity.launch(host, true, bundle = bundleOf("EXTRA_KEY_FROM_NOTIFICATION" to true))
        assertTrue(shadowOf(host).nextStartedActivity.getBooleanExtra("EXTRA_KEY_FROM_NOTIFICATION", false))
    }

    @Test
    fun aWrongPasswordKeepsTheLoginScreen() {
        runBlocking { app.container.authRepo.registerUser("ann@example.com", "Secret12", "Ann", false) }
        signOutQuietly()
        val host = signInHost()
        logInOnScreen(host, "ann@example.com", "Wrong123")
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) }
        assertEquals(null, shadowOf(host).nextStartedActivity)
        assertFalse(app.container.authRepo.isDeviceLinked())
        assertEquals(R.id.logInWithEmailPasswordFragment, host.findNavController(R.id.container).currentDestination!!.id)
    }

    @Test
    fun logInWithATokenOpensMain() {
        runBlocking { app.container.authRepo.registerUser("tom@example.com", "Secret12", "Tom", false) }
        val token = Uri.parse(runBlocking { app.container.userProfileRepo.resolveName(NavigationTarget.HOME) })
            .getQueryParameter("token")!!
        signOutQuietly()
        // LoginSignupActivity.start(activity, token) starts the host with the token extra.
        val intent = Intent(app, LoginSignupActivity::class.java).putExtra("token", token)
        val host = Robolectric.buildActivity(LoginSignupActivity::class.java, intent).setup().get()
        assertEquals(R.id.loginWithTokenFragment, host.findNavController(R.id.container).currentDestination!!.id)
        startsMain(host)
        assertTrue(app.container.authRepo.isDeviceLinked())
    }

    @Test
    fun forgotPasswordInThreeStepsSetsANewPasswordAndOpensMain() {
        runBlocking { app.container.authRepo.registerUser("fay@example.com", "Secret12", "Fay", false) }
        signOutQuietly()
        val host = signInHost()
        on<FragmentOnboardingPagerBinding>(host, R.id.onboardingEndFragment).btnLogIn.tap()
        on<FragmentLoginEmailPassBinding>(host, R.id.logInWithEmailPasswordFragment).btnForgotPass.tap()
        val forgot = on<FragmentLoginForgotPassBinding>(host, R.id.forgotPassFragment)
        val steps = screen(host) as ForgotPassFragment
        val printed = ByteArrayOutputStream()
        val stdout = System.out
        System.setOut(PrintStream(printed, true))
        try {
            forgot.emailEditText.setText("fay@example.com")
            forgot.btnNext.tap()
            waitFor { "reset code for fay@example.com" in printed.toString() }
        } finally {
            System.setOut(stdout)
        }
        val code = Regex("reset code for fay@example.com: (\\S+)").find(printed.toString())!!.groupValues[1]
        waitFor { steps.currentStep == ForgotPassFragment.ForgotPassStep.VERIFICATION_CODE }
        forgot.verifyEditText.setText(code)
        forgot.btnNext.tap()
        // The code is taken: the screen moves on to the new password, and its animation's end opens main.
        waitFor { steps.currentStep == ForgotPassFragment.ForgotPassStep.NEW_PASSWORD }
        forgot.newPassEditText.setText("Better34")
        forgot.btnNext.tap()
        // The new password is taken: the animation's last segment is set to play to its end.
        waitFor { forgot.lottie.maxFrame > 99f }
        // Robolectric draws no frames for the screen's Lottie view: the test moves its progress as playback would.
        (76..100).forEach { forgot.lottie.progress = it / 100f }
        startsMain(host)
        assertTrue(app.container.authRepo.isDeviceLinked())
    }

    private val http = OkHttpClient.Builder().followRedirects(false).build()

    @Test
    fun googleSignInWithTheChosenAccountOpensMain() {
        runBlocking { app.container.authRepo.registerUser("gil@example.com", "Secret12", "Gil", false) }
        signOutQuietly()
        val host = signInHost()
        on<FragmentOnboardingPagerBinding>(host, R.id.onboardingEndFragment).btnSignWithGoogle.tap()
        // One Tap opens the account chooser; the user picks the account.
        waitFor { shadowOf(host).lastIntentSenderRequest != null }
        val chosen = Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "gil@example.com")
        host.activityResultRegistry.dispatchResult(shadowOf(host).lastIntentSenderRequest.requestCode, Activity.RESULT_OK, chosen)
        startsMain(host)
        assertEquals("gil@example.com", runBlocking { app.container.userProfileRepo.fetchStatus(true) }!!.email)
    }

    @Test
    fun appleSignInThroughItsPageOpensTheNameScreen() {
        val host = signInHost()
        on<FragmentOnboardingPagerBinding>(host, R.id.onboardingEndFragment).btnSignWithApple.tap()
        waitFor { (screen(host) as? LoginWithAppleFragment)?.view?.let { shadowOf(it.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl } != null }
        val web = screen(host).requireView().findViewById<android.webkit.WebView>(R.id.webView)
        // The page signs the device's account in and sends the browser to the callback the client watches for.
        val callback = http.newCall(Request.Builder().url(shadowOf(web).lastLoadedUrl).build()).execute().use { it.header("Location")!! }
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(callback)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request))
        on<FragmentSignUpNameBinding>(host, R.id.signUpNameFragment)
        assertTrue(app.container.authRepo.isDeviceLinked())
    }

    @Test
    fun logOutFromSettingsOpensTheSignInHostAndDropsTheToken() {
        runBlocking { app.container.authRepo.registerUser("leo@example.com", "Secret12", "Leo", false) }
        val refresh = AuthTokenStore(app).refreshToken
        // The trial screen and the main pager animate forever: frames come only as the test's clock moves.
        ShadowChoreographer.setPaused(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = main.findNavController(R.id.main_container)
        val shown = { main.supportFragmentManager.findFragmentById(R.id.main_container)!!.childFragmentManager.primaryNavigationFragment }
        waitFor { (shown() as? TrialStartedFragment)?.view?.isAttachedToWindow == true }
        nav.navigate(R.id.settingsStartFragment)
        waitFor { (shown() as? SettingsStartFragment)?.view != null }
        (shown() as SettingsStartFragment).bind.errorText.tap()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnTop)!!.tap()
        waitFor { shadowOf(main).nextStartedActivity?.component?.className == LoginSignupActivity::class.java.name }
        waitFor { !app.container.authRepo.isDeviceLinked() }
        // The backend dropped the session: its refresh token is refused.
        val renew = Request.Builder().url(System.getProperty("peldator.backend") + "v1/user/token")
            .header("Authorization", "Bearer $refresh").header("X-Api-Key", "key").patch(ByteArray(0).toRequestBody()).build()
        assertEquals(401, http.newCall(renew).execute().use { it.code })
    }
}
