/*
 * Observes LiveData values for the Apple sign-in fragment, with the constructor's type choosing
 * how each value is read and handled. Type 0 takes a URL. It wipes all WebView storage, cookies,
 * cache, form data, history and SSL choices, enables JavaScript, loads the URL and attaches
 * AppleLoginWebViewClient. Type 1 shows a connection error and logs a failed third-party sign-in.
 * Any other type takes a LoginResult: it opens the main screen, moves to the name step of sign-up,
 * or starts attribution cleanup and an error job.
 */
package app.auth.ui;

import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import app.auth.CleanAttributionSuspendKt;
import app.auth.LoginSignUpViewModel;
import app.repository.LoginResult;
import app.signup.SignUpNameFragmentArgs;

import co.peldator.android.R;
import co.peldator.android.ui.MainActivity;
import co.peldator.android.ui.auth.login.v3.LoginWithAppleFragment;

import com.google.android.material.snackbar.Snackbar;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import java.util.HashMap;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import app.util.AppUtils;

/**
 * One class serves three value streams, so each instance must be registered on a stream whose
 * values match its type, or the casts in onChanged throw ClassCastException.
 */
public final class AppleLoginObserver implements Observer {
    public final int type;
    public final LoginWithAppleFragment fragment;

    public AppleLoginObserver(LoginWithAppleFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override public void onChanged(Object o) {
        switch(type) {
            case 0:
                // A null value passes this cast, and loadUrl then receives null.
                String url = (String) o;

                WebView webView = fragment.getBind().webView;

                // Clear web storage, cookies and cached data.
                WebStorage.getInstance().deleteAllData();
                // Removal runs without a callback, and flush then writes the cookie store's
                // current state to disk.
                CookieManager.getInstance().removeAllCookies(null);
                CookieManager.getInstance().flush();
                webView.clearCache(true);
                webView.clearFormData();
                webView.clearHistory();
                webView.clearSslPreferences();


                // JavaScript is switched on only after the wipe, so the page starts with no data
                // left from an earlier session.
                WebSettings myWebSettings = webView.getSettings();
                myWebSettings.setJavaScriptEnabled(true);
                Log.e("LoginWithAppleFragment", "initializeWebView: ");
                webView.loadUrl(url);
                // The client is set after loadUrl is called and is given the fragment, so it can
                // act on the fragment as the page loads.
                webView.setWebViewClient(new AppleLoginWebViewClient(fragment));
                return;

            case 1:
                Snackbar.make(fragment.getBind().getRoot(), "Connection Error", Snackbar.LENGTH_SHORT).show();
                // The event carries a single Provider entry with the value Apple.
                AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getThirdPartySignInFailed(), AppUtils.toBundle(new kotlin.Pair<>("Provider", "Apple")), false);
                return;

            default:
                LoginResult result = (LoginResult) o;
                // A null result does nothing.
                if (result != null) {
                    switch (result) {
                        case OK:
                        // Both results fall through to the same launch of MainActivity.
                        case DEVICE_LIMIT_EXCEEDED:
                            MainActivity.Companion.launch(fragment.requireActivity(), true, false, null);
                            break;
                        case CREATED_NEW_USER:
                        case CREATED_NEW_USER_WITH_MASKED_EMAIL:
                            NavController navController = NavHostFragment.findNavController(fragment);
                            HashMap<String, Object> masked = new HashMap<>();
                            // The flag is true only for CREATED_NEW_USER_WITH_MASKED_EMAIL, so
                            // CREATED_NEW_USER passes maskedEmail false.
                            masked.put("maskedEmail", result == LoginResult.CREATED_NEW_USER_WITH_MASKED_EMAIL);
                            SignUpNameFragmentArgs fragment1 = new SignUpNameFragmentArgs(masked, null);

                            // Navigation happens first, and the same sign-up completion is then
                            // reported to four analytics calls.
                            navController.navigate(R.id.action_loginWithAppleFragment_to_signUpNameFragment,
                                    fragment1.toBundle(), null);
                            AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getUserSignedUp(), null, false);
                            AnalyticsTracker.INSTANCE.trackAppsFlyerEvent("af_complete_registration", null);
                            AnalyticsTracker.INSTANCE.trackFirebaseEvent(AnalyticsEvents.Companion.getUserSignedUp(), null);
                            AnalyticsTracker.INSTANCE.trackFacebookEvent("fb_mobile_complete_registration");
                            break;

                        default:
                            // Every other result starts cleanApsFlyerAttribution in the view
                            // model's scope and queues AppleLoginErrorJob, which runs once the
                            // fragment is at least started.
                            LoginSignUpViewModel viewModel = fragment.getViewModel();
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> CleanAttributionSuspendKt.cleanApsFlyerAttribution(viewModel, continuation));
                            LifecycleOwnerKt.getLifecycleScope(fragment).launchWhenStarted(new AppleLoginErrorJob(fragment));
                            break;
                    }
                }
                return;
        }
    }
}
