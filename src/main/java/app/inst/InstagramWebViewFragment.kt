package app.inst

import androidx.appcompat.app.AlertDialog
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import app.breach.dao.StatusDao
import app.breach.model.LinkInfo
import app.network.Backend
import app.player.BaseInjectFragment
import co.peldator.android.R
import co.peldator.android.ui.dashboard.identity.inst.InstFlowState
import feedback.survey.SurveyController
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.json.JSONTokener

/**
 * Base of the Instagram screens: a WebView signed in to the social network's site (its address
 * goes through Backend.redirect), the scripts injected into its pages and what the pages answer.
 * The profile read after sign-in goes to instaProfileStatus; the answers to the activity-status
 * and two-factor changes go to the table and to the screen through the flows below.
 */
abstract class InstagramWebViewFragment(@LayoutRes layoutRes: Int, flowType: InstFlowState) :
    BaseInjectFragment(layoutRes) {

    /** The step the next page answer belongs to; the screens' buttons move it on. */
    @JvmField
    var flowState: InstFlowState = flowType

    lateinit var featureFlags: SurveyController

    /** The instaProfileStatus table (named so by the injector). */
    lateinit var analyticsEventLogger: StatusDao

    @JvmField val baseUrl: String = Backend.redirect(SITE)
    @JvmField val activityStatusUrl = "accounts/privacy_and_security/"
    @JvmField val phoneUrl = "accounts/two_factor_authentication/"
    @JvmField val codeUrl = "accounts/two_factor_authentication/"
    @JvmField val activityStatusScript = SETTINGS_SCRIPT
    @JvmField val phoneScript = SETTINGS_SCRIPT
    @JvmField val codeScript = SETTINGS_SCRIPT + CODE_SCRIPT

    /** The number sent to the two-factor page. */
    @JvmField
    var phoneNumber: String = ""

    private val signedInEvent = WebEvent<String>()

    /** The address of the first page after sign-in. */
    val webLoadState: Flow<String> = signedInEvent.flow
    val webViewState = WebViewState()

    /** The site sent a code to the phone number. */
    val skipSuccess = WebEvent<Unit>()

    /** After a code: false once two-factor is on, true when the site did not take the code. */
    val twoFaEnabledEvent = WebEvent<Boolean>()

    private var pageScript: String? = null
    private val pendingCalls = ArrayList<String>()
    private var loading = false
    private var signedIn = false

    abstract fun getWebView(): WebView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getWebView().settings.javaScriptEnabled = true
        getWebView().settings.domStorageEnabled = true
        getWebView().webViewClient = PageClient()
        when (flowState) {
            InstFlowState.GET_SETTINGS -> openPage(baseUrl, LOGIN_URL, null)
            InstFlowState.ENABLE_2FA -> openPage(baseUrl, phoneUrl, phoneScript)
            else -> openPage(baseUrl, activityStatusUrl, activityStatusScript)
        }
    }

    /** Loads a page of the site; [script] is injected once it has loaded. */
    fun openPage(base: String, url: String, script: String?) {
        pageScript = script
        loading = true
        getWebView().loadUrl(base + url)
    }

    /** Runs [js] on the page, after the page being opened has loaded and its script is in. */
    fun evaluateJs(webView: WebView, js: String) {
        if (loading) pendingCalls.add(js) else webView.evaluateJavascript(js) { onAnswer(it) }
    }

    fun showErrorDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.inst_web_error)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /** The site did not take the code: says so and asks for the code again. */
    fun goNext() {
        showErrorDialog()
        skipSuccess.post(Unit)
    }

    private fun onPageLoaded(webView: WebView, url: String) {
        loading = false
        pageScript?.let { webView.evaluateJavascript(it, null) }
        if (flowState == InstFlowState.GET_SETTINGS && !signedIn && !url.contains(LOGIN_URL)) {
            // Signed in: read the profile from the settings page.
            signedIn = true
            signedInEvent.post(url)
            openPage(baseUrl, activityStatusUrl, activityStatusScript)
            evaluateJs(webView, "window.getSettings('android');")
            return
        }
        val calls = pendingCalls.toList()
        pendingCalls.clear()
        calls.forEach { evaluateJs(webView, it) }
    }

    /** A page's answer: the account's settings as JSON, in a JavaScript string. */
    private fun onAnswer(result: String?) {
        val answer = result?.let { JSONTokener(it).nextValue() } as? String
        val settings = answer?.let { runCatching { JSONObject(it) }.getOrNull() }
        if (settings == null || !settings.has("userName")) {
            showErrorDialog()
            return
        }
        val activityStatus = settings.getBoolean("showActivityStatus")
        val twoFa = settings.getBoolean("twoFA")
        when (flowState) {
            InstFlowState.GET_SETTINGS -> save {
                updateStatus(LinkInfo(settings.getString("userName"), settings.getString("email"), activityStatus, twoFa))
            }
            InstFlowState.WAITING_FOR_RESULT_ACTIVITY_STATUS -> {
                save { setNotificationsEnabled(activityStatus) }
                webViewState.activityStatus.post(activityStatus)
            }
            InstFlowState.VERIFY_PHONE -> if (settings.optBoolean("codeSent")) skipSuccess.post(Unit) else showErrorDialog()
            InstFlowState.WAITING_FOR_FA_RESULT -> {
                if (twoFa) save { setProtectionEnabled(true) }
                twoFaEnabledEvent.post(!twoFa)
            }
            else -> {}
        }
    }

    private fun save(change: suspend StatusDao.() -> Unit) {
        lifecycleScope.launch { analyticsEventLogger.change() }
    }

    inner class PageClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) = onPageLoaded(view, url)

        /** Pages of the site open in the view; links elsewhere are not followed. */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
            request.url.host != Uri.parse(baseUrl).host
    }

    class WebViewState {
        internal val activityStatus = WebEvent<Boolean>()

        /** Whether the activity status still shows, as the page answered a change. */
        val notificationsData: Flow<Boolean> get() = activityStatus.flow
    }

    /** Events of the pages, kept until the screen collects them. */
    class WebEvent<T> {
        private val channel = Channel<T>(Channel.UNLIMITED)
        val flow: Flow<T> = channel.receiveAsFlow()

        fun post(value: T) {
            channel.trySend(value)
        }
    }

    companion object {
        const val SITE = "https://www.instagram.com/"
        const val LOGIN_URL = "accounts/login/"

        /** window.getSettings(platform, changes): sends the changes to the page, answers the settings. */
        const val SETTINGS_SCRIPT = "window.getSettings=function(platform,changes){" +
            "var r=new XMLHttpRequest();r.open('POST',location.pathname,false);" +
            "r.setRequestHeader('Content-Type','application/json');" +
            "r.send(JSON.stringify({platform:platform,changes:changes||{}}));return r.responseText;};"
        const val CODE_SCRIPT =
            "window.setVerificationCode=function(code){return window.getSettings('android',{verificationCode:code});};"
    }
}
