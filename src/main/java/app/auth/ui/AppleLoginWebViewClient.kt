/*
 * Intercepts page loads inside the Apple sign-in WebView hosted by LoginWithAppleFragment. A URL
 * containing "apple-callback/web/auth-data" ends the web flow: its query string supplies the
 * tokens and two flags, which are passed to signInWithAppleTokens on the fragment's view model. A
 * URL containing "auth-error" pops the fragment off the back stack, shows a generic error snackbar
 * and records a failed Apple sign-in. Any other URL gets the default WebView handling.
 */
package app.auth.ui

import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController

import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.auth.signInWithAppleTokens
import app.player.showSnackbar

import co.peldator.android.R
import co.peldator.android.ui.auth.login.v3.LoginWithAppleFragment

import kotlinx.coroutines.launch

class AppleLoginWebViewClient constructor(
    private val fragment: LoginWithAppleFragment
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        // launchWhenStarted holds the binding update until the fragment is at least started, so a
        // page finishing while it is in the background does not touch the UI then.
        fragment.lifecycleScope.launchWhenStarted {
            fragment.bind.enabledFlag = false
            Log.d(LoginWithAppleFragment::class.java.simpleName, "onPageFinished $url")
        }
        super.onPageFinished(view, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        Log.d(LoginWithAppleFragment::class.java.simpleName, "onPageFinished $request?.url")
        // Case-insensitive substring match; a null request or URL yields false and so falls to the
        // error check.
        val isInAppleAuthFlow = request?.url?.toString()?.contains("apple-callback/web/auth-data", true) == true
        return if (isInAppleAuthFlow) {
            val accessToken = request?.url?.getQueryParameter("access_token")
            val refreshToken = request?.url?.getQueryParameter("refresh_token")
            // A missing or non-"true" parameter becomes false, so both flags default to false.
            val created = request?.url?.getQueryParameter("created").toBoolean()
            val isWithMaskedEmail = request?.url?.getQueryParameter("is_masked_email").toBoolean()
            // Logs only whether a token arrived: "***" when present, "null" when absent.
            Log.d(LoginWithAppleFragment::class.java.simpleName, "accessToken=${accessToken?.let { "***" }}")
            Log.d(LoginWithAppleFragment::class.java.simpleName, "refresh_token=${refreshToken?.let { "***" }}")
            // Runs in the view model's scope, so the sign-in is tied to the view model's lifetime
            // rather than the fragment's.
            fragment.viewModel.viewModelScope.launch {
                // Absent tokens are sent as empty strings instead of null.
                fragment.viewModel.signInWithAppleTokens(accessToken ?: "", refreshToken ?: "", created, isWithMaskedEmail)
            }
            // Returning true keeps the WebView from loading the callback URL itself.
            true
        } else {
            val inAuthError = request?.url?.toString()?.contains("auth-error", true) == true
            if (inAuthError) {
                fragment.lifecycleScope.launchWhenStarted {
                    fragment.findNavController().popBackStack()
                    showSnackbar(fragment.bind.root, fragment.getString(R.string.general_error_title))
                    AnalyticsTracker.trackEvent(
                        AnalyticsEvents.thirdPartySignInFailed,
                        bundleOf("Provider" to "Apple")
                    )
                }

                true
            } else {
                super.shouldOverrideUrlLoading(view, request)
            }
        }
    }
}
