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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Instagram protection jobs (issue 13) from the program's start: App -> MainActivity -> its deep link to the identity area. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDeviceSecure::class])
class InstagramFromStartTest : IdentityAreaStartTest() {
    private val cookies = mutableListOf<Cookie>()
    private val http = OkHttpClient.Builder().followRedirects(false).cookieJar(object : CookieJar {
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) { this@InstagramFromStartTest.cookies += cookies }
        override fun loadForRequest(url: HttpUrl) = cookies.toList()
    }).build()

    private fun lastUrl(screen: InstagramWebViewFragment) = shadowOf(screen.getWebView()).lastLoadedUrl

    /** What the page does when it has loaded (Robolectric's WebView loads nothing). */
    private fun pageFinished(screen: InstagramWebViewFragment, url: String) =
        shadowOf(screen.getWebView()).webViewClient.onPageFinished(screen.getWebView(), url)

    @Test
    fun addAccountSignsInOnTheSiteAndShowsTheScannedProfile() {
        openIdentityArea()
        // The screen's animation repeats forever: frames come only as the test's clock moves.
        ShadowChoreographer.setPaused(true)
        // The identity start screen's own action to the add-account screen.
        nav.navigate(R.id.action_idtgStart_to_instAddAccount)
        waitFor { nav.currentDestination?.id == R.id.instAddAccountFragment }
        val screen = screen() as InstAddAccountFragment
        val login = lastUrl(screen)
        assertTrue(login.endsWith("/accounts/login/"))
        // The user signs in on the page: the form posts, the site answers with the home page.
        val form = FormBody.Builder().add("username", "peldator.user").add("password", "Secret-123").build()
        val home = http.newCall(Request.Builder().url(login).post(form).build()).execute().use { it.header("Location")!! }
        pageFinished(screen, login.replace("accounts/login/", home.removePrefix("/")))
        // The screen opens the settings page and asks its script for the settings; the page answers.
        waitFor { lastUrl(screen) != login }
        val settings = lastUrl(screen)
        http.newCall(Request.Builder().url(settings).build()).execute().close()
        pageFinished(screen, settings)
        waitFor { shadowOf(screen.getWebView()).lastEvaluatedJavascriptCallback != null }
        val body = JSONObject().put("platform", "android").put("changes", JSONObject()).toString()
        val reply = http.newCall(Request.Builder().url(settings).post(body.toRequestBody("application/json".toMediaType())).build())
            .execute().use { it.body!!.string() }
        shadowOf(screen.getWebView()).lastEvaluatedJavascriptCallback.onReceiveValue(JSONObject.quote(reply))
        val dao = app.component.appDatabase.get().statusDao()
        waitFor { runBlocking { dao.observeStatus().first() }?.userName == "peldator.user" }
    }

    @Test
    fun theAreaButtonWithoutAnAccountOpensTheAccountsSurveyAndItsSubmitThanks() {
        // As the code maps it: a card with nothing to fix and no account yet asks which accounts to add.
        openIdentityArea().binding.secondaryButton.performClick()
        waitFor { nav.currentDestination?.id == R.id.addAccountSurveyFragment }
        DataBindingUtil.getBinding<FragmentAddAccountSurveyBinding>(screen().requireView())!!.actionButton.performClick()
        waitFor { nav.currentDestination?.id == R.id.addAccountSurveyDoneFragment }
    }
}
