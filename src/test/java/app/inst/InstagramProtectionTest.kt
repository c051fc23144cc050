package app.inst

import android.app.Application
import android.os.Looper
import android.text.SpannableStringBuilder
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.LiveData
import androidx.room.Room
import app.analytics.AnalyticsTracker
import app.breach.dao.StatusDao
import app.breach.model.LinkInfo
import app.di2.RemoteConfigManagerImpl
import co.peldator.android.data.store.db.AppDatabase
import co.peldator.android.ui.dashboard.identity.inst.InstFlowState
import co.peldator.android.ui.dashboard.identity.inst.twofactor.TwoFactorViewModel
import co.peldator.backend.BackendServer
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import countrypicker.CountryCatalog
import validation.PhoneInputValidator
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/**
 * The Instagram jobs at the view-model level: the screens' WebView base on the site stand-in of
 * the backend (Robolectric's WebView loads nothing, so the test fetches each page the WebView
 * opens and hands the WebViewClient what the page answers), the status in Room, the view models.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InstagramProtectionTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = BackendServer()
    private lateinit var db: AppDatabase
    private lateinit var dao: StatusDao
    private val cookies = mutableListOf<Cookie>()
    private val http = OkHttpClient.Builder().followRedirects(false).cookieJar(object : CookieJar {
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) { this@InstagramProtectionTest.cookies += cookies }
        override fun loadForRequest(url: HttpUrl) = cookies.toList()
    }).build()

    @Before
    fun setUp() {
        System.setProperty("peldator.backend", "http://127.0.0.1:${server.start(0)}/")
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        dao = db.statusDao()
        FirebaseApp.initializeApp(app)
        AnalyticsTracker.trackingEnabled = false
    }

    @After
    fun tearDown() {
        db.close()
        server.stop()
    }

    @Test
    fun addAccountSignsInOnTheSiteAndStoresTheScannedProfile() {
        val screen = screen(InstFlowState.GET_SETTINGS)
        val login = lastUrl(screen)
        assertTrue(login.endsWith("/accounts/login/"))
        assertTrue(get(login).contains("name=\"password\""))
        // The user signs in on the page: the form posts, the site answers with the home page.
        val form = FormBody.Builder().add("username", "peldator.user").add("password", "Secret-123").build()
        val home = http.newCall(Request.Builder().url(login).post(form).build()).execute().use { it.header("Location")!! }
        pageFinished(screen, login.replace("accounts/login/", home.removePrefix("/")))
        assertTrue(runBlocking { withTimeout(5000) { screen.webLoadState.first() } }.endsWith("/"))
        // The base opens the settings page and asks its script for the settings.
        pageFinished(screen, lastUrl(screen).also { get(it) })
        assertEquals("window.getSettings('android');", shadowOf(screen.getWebView()).lastEvaluatedJavascript)
        answer(screen, JSONObject())
        val vm = InstViewModel(app, dao, RemoteConfigManagerImpl())
        val item = await(vm.uiStateFlow) { it.hasProfile() }
        assertEquals(LinkInfo("peldator.user", "user@example.com", true, false), item.profile)
        assertEquals(2, item.getStatus())
        assertFalse(item.isOk())
    }

    @Test
    fun activityStatusFixHidesTheStatusAndReportsIt() {
        signedIn(LinkInfo("peldator.user", "user@example.com", true, true))
        val screen = screen(InstFlowState.DISABLE_ACTIVITY_STATUS)
        pageFinished(screen, lastUrl(screen).also { assertTrue(get(it).contains("Show activity status: true")) })
        // The "hide activity status" button (ClickHandler kind 20).
        screen.flowState = InstFlowState.WAITING_FOR_RESULT_ACTIVITY_STATUS
        screen.openPage(screen.baseUrl, screen.activityStatusUrl, screen.activityStatusScript)
        screen.evaluateJs(screen.getWebView(), "window.getSettings('android', {showActivityStatus: false});")
        pageFinished(screen, lastUrl(screen))
        answer(screen, JSONObject().put("showActivityStatus", false))
        assertFalse(runBlocking { withTimeout(5000) { screen.webViewState.notificationsData.first() } })
        val item = await(InstViewModel(app, dao, RemoteConfigManagerImpl()).uiStateFlow) { it.profile?.activityStatusEnabled == false }
        assertTrue(item.isOk())
        assertTrue(get(lastUrl(screen)).contains("Show activity status: false"))
    }

    @Test
    fun twoFactorSendsACodeToThePhoneAndTurnsOnWithIt() {
        signedIn(LinkInfo("peldator.user", "user@example.com", false, false))
        val vm = TwoFactorViewModel(app)
        val screen = screen(InstFlowState.ENABLE_2FA)
        pageFinished(screen, lastUrl(screen))
        // "Next" on the phone number (ClickHandler kind 23, PHONE_NUMBER).
        vm.phoneNumber.value = "+14155552671"
        assertTrue(vm.repository.isValid(vm.phoneNumber.value))
        vm.setState(TwoFactorViewModel.TwoFactorState.PHONE_NUMBER_PROGRESS)
        screen.phoneNumber = vm.phoneNumber.value
        screen.flowState = InstFlowState.VERIFY_PHONE
        screen.openPage(screen.baseUrl, screen.phoneUrl, screen.phoneScript)
        screen.evaluateJs(screen.getWebView(), "window.getSettings('android', {twoFA: true, phoneNumber: " + JSONObject.quote(screen.phoneNumber) + "});")
        pageFinished(screen, lastUrl(screen))
        val printed = stdout { answer(screen, JSONObject().put("twoFA", true).put("phoneNumber", screen.phoneNumber)) }
        val code = Regex("code for \\+14155552671: (\\d{6})").find(printed)!!.groupValues[1]
        runBlocking { withTimeout(5000) { screen.skipSuccess.flow.first() } }
        vm.setState(TwoFactorViewModel.TwoFactorState.VERIFICATION_CODE)
        observed(vm.cardTitle) { it.contains("671") }
        // "Next" on the code (kind 23, VERIFICATION_CODE): a wrong code first, then the sent one.
        for ((typed, refused) in listOf("000000".takeIf { it != code } to true, code to false)) {
            if (typed == null) continue
            screen.flowState = InstFlowState.WAITING_FOR_FA_RESULT
            screen.openPage(screen.baseUrl, screen.codeUrl, screen.codeScript)
            screen.evaluateJs(screen.getWebView(), "window.setVerificationCode(" + JSONObject.quote(typed) + ");")
            pageFinished(screen, lastUrl(screen))
            answer(screen, JSONObject().put("verificationCode", typed))
            assertEquals(refused, runBlocking { withTimeout(5000) { screen.twoFaEnabledEvent.flow.first() } })
        }
        val item = await(InstViewModel(app, dao, RemoteConfigManagerImpl()).uiStateFlow) { it.profile?.twoFaEnabled == true }
        assertTrue(item.isOk())
    }

    @Test
    fun removeAccountDeletesTheStoredProfile() {
        runBlocking { dao.updateStatus(LinkInfo("peldator.user", "user@example.com", true, false)) }
        val vm = InstViewModel(app, dao, RemoteConfigManagerImpl())
        await(vm.uiStateFlow) { it.hasProfile() }
        runBlocking { removeUserName(vm, "other.user") }
        assertTrue(runBlocking { vm.uiStateFlow.first() }.hasProfile())
        runBlocking { removeUserName(vm, "peldator.user") }
        val item = runBlocking { vm.uiStateFlow.first() }
        assertFalse(item.hasProfile())
        assertTrue(item.isOk())
    }

    @Test
    fun statusCountsTheIssuesAndTheCardFollowsIt() {
        val vm = InstViewModel(app, dao, RemoteConfigManagerImpl())
        assertObserved(true, vm.isRemoteConfigEnabled)
        assertObserved(true, vm.isOk)
        assertObserved(app.getString(co.peldator.android.R.string.inst_area_card_subtitle_ok), vm.subtitle)
        assertObserved(app.getString(co.peldator.android.R.string.inst_area_btn_add_account), vm.buttonText)
        runBlocking { dao.updateStatus(LinkInfo("peldator.user", "user@example.com", true, false)) }
        await(vm.uiStateFlow) { it.getStatus() == 2 }
        assertObserved(false, vm.isOk)
        assertObserved(app.resources.getQuantityString(co.peldator.android.R.plurals.inst_area_card_title_not_ok, 2, 2), vm.title)
        assertObserved(app.getString(co.peldator.android.R.string.inst_area_card_subtitle_not_ok), vm.subtitle)
        assertObserved(app.getString(co.peldator.android.R.string.inst_area_btn_add_fix), vm.buttonText)
        runBlocking { dao.setNotificationsEnabled(false) }
        assertEquals(1, await(vm.uiStateFlow) { it.getStatus() != 2 }.getStatus())
        runBlocking { dao.setProtectionEnabled(true) }
        await(vm.uiStateFlow) { it.isOk() }
        assertObserved(app.getString(co.peldator.android.R.string.inst_area_card_subtitle_add_another), vm.subtitle)
        assertObserved(app.getString(co.peldator.android.R.string.inst_area_card_title_ok), vm.title)
    }

    @Test
    fun phoneNumbersAreCheckedForTheirCountry() {
        val validator = PhoneInputValidator(app)
        assertTrue(validator.isValid("+14155552671"))
        assertFalse(validator.isValid("+1415"))
        assertFalse(validator.isValid("not a number"))
        // Without a dial code the number is read as one of the selected country.
        assertFalse(validator.isValid("07400 123456"))
        validator.selectCountry(validator.countries.findByIso("gb")!!, updateInput = false)
        assertTrue(validator.isValid("07400 123456"))
        // Typing another dial code moves the selected country (and its flag) to it.
        validator.textWatcher.afterTextChanged(SpannableStringBuilder("+49 1512 3456789"))
        assertEquals("de", validator.selectedCountry!!.shortCode)
        assertEquals("49", validator.selectedCountry!!.extension)
        assertEquals("\uD83C\uDDE9\uD83C\uDDEA", validator.selectedCountry!!.flag)
        assertTrue(validator.buildPhoneNumber("+49de", "de").startsWith("+49 "))
        assertNull(CountryCatalog.findByIso("xx"))
    }

    private fun screen(state: InstFlowState) = object : InstagramWebViewFragment(0, state) {
        private val view = WebView(app)
        override fun getWebView() = view
    }.also {
        it.analyticsEventLogger = dao
        it.onViewCreated(View(app), null)
    }

    /** A session on the site, as a sign-in in the WebView leaves it, and the profile it stored. */
    private fun signedIn(profile: LinkInfo) {
        val form = FormBody.Builder().add("username", profile.userName).add("password", "Secret-123").build()
        http.newCall(Request.Builder().url(System.getProperty("peldator.backend") + "accounts/login/").post(form).build()).execute().close()
        runBlocking { dao.updateStatus(profile) }
    }

    private fun lastUrl(screen: InstagramWebViewFragment) = shadowOf(screen.getWebView()).lastLoadedUrl

    private fun get(url: String) = http.newCall(Request.Builder().url(url).build()).execute().use {
        assertEquals(url, 200, it.code)
        it.body!!.string()
    }

    private fun pageFinished(screen: InstagramWebViewFragment, url: String) =
        shadowOf(screen.getWebView()).webViewClient.onPageFinished(screen.getWebView(), url)

    /** What the page's script answers the last call: it posts the changes to the page and returns the reply. */
    private fun answer(screen: InstagramWebViewFragment, changes: JSONObject) {
        val body = JSONObject().put("platform", "android").put("changes", changes).toString()
        val reply = http.newCall(Request.Builder().url(lastUrl(screen)).post(body.toRequestBody("application/json".toMediaType())).build())
            .execute().use { it.body!!.string() }
        shadowOf(screen.getWebView()).lastEvaluatedJavascriptCallback.onReceiveValue(JSONObject.quote(reply))
    }

    private fun <T> await(flow: Flow<T>, until: (T) -> Boolean): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = runBlocking { flow.first() }
            if (until(value)) return value
            Thread.sleep(10)
        }
        throw AssertionError("no value came")
    }

    private fun <T> observed(data: LiveData<T>, until: (T) -> Boolean = { true }): T {
        data.observeForever {}
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            data.value?.let { if (until(it)) return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value came: ${data.value}")
    }

    private fun <T> assertObserved(expected: T, data: LiveData<T>) = assertEquals(expected, observed(data) { it == expected })

    private fun stdout(block: () -> Unit): String {
        val out = System.out
        val captured = ByteArrayOutputStream()
        System.setOut(PrintStream(captured, true))
        try {
            block()
        } finally {
            System.setOut(out)
        }
        return captured.toString()
    }
}
