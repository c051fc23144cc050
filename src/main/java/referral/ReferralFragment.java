/*
 * Runs a referral share flow in a Custom Tab and passes the outcome to the host activity. onResume
 * creates a random state string and starts the tab activity for result with the redirect URI, app
 * id and state, or finishes with an error if it cannot. onActivityResult accepts a returned URL
 * aimed at the redirect URI, merges its query parameters into the result when the state matches,
 * and finishes the host activity.
 */
package referral;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import common.AppEvents;
import common.Initializer;
import common.UrlUtils;
import common.Utility;

import com.facebook.CustomTabMainActivity;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Random;

import sdk.Settings2;

public class ReferralFragment extends Fragment {

    /**
     * Ties the tab launch in onResume to the result handled in onActivityResult.
     */
    private static final int RESULT_REQUEST_CODE = 1;

    public ReferralHelper helper;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        ReferralHelper helper = this.helper;
        boolean isStateValid = true;
        if (requestCode == RESULT_REQUEST_CODE) {
            if (data != null) {
                String url = data.getStringExtra("CustomTabMainActivity.extra_url");
                // Only URLs beginning with the app's redirect URI are parsed; any other URL leaves
                // data unchanged.
                if (url != null && url.startsWith(UrlUtils.toRedirectUri(ReferralHelper.getRedirectUri()))) {
                    Bundle values = Utility.parseUrlQuery(Uri.parse(url).getQuery());
                    // the returned state must match the challenge sent with the request
                    if (helper.expectedState != null) {
                        String state = values.getString("state");
                        isStateValid = helper.expectedState.equals(state);
                        // Cleared after one comparison, so each challenge is checked against one
                        // response.
                        helper.expectedState = null;
                    }
                    if (isStateValid) {
                        data.putExtras(values);
                    } else {
                        // Zero is Activity.RESULT_CANCELED, so a mismatched state is reported as a
                        // cancellation with an error message.
                        resultCode = 0;
                        data.putExtra("error_message", "The referral response was missing a valid challenge string.");
                    }
                }
            }
            // Every result for this request code finishes the host activity, even when data is
            // null.
            helper.finishWithResult(resultCode, data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        ReferralHelper helper = this.helper;
        boolean started;
        // Zero from checkCallingOrSelfPermission is PackageManager.PERMISSION_GRANTED; with no
        // activity or without the INTERNET permission the flow fails at once.
        if (helper.fragment.getActivity() != null
                && helper.fragment.getActivity().checkCallingOrSelfPermission("android.permission.INTERNET") == 0) {
            // The tab package is looked up once and cached on the helper; a null package makes the
            // flow fail below.
            if (helper.chromePackage == null) {
                helper.chromePackage = UrlUtils.getChromePackage();
            }
            String chromePackage = helper.chromePackage;
            started = true;
            if (chromePackage != null) {
                Bundle params = new Bundle();
                Random random = new SecureRandom();
                // Holds 100 random bits written in base 32, at most 20 characters because each
                // digit carries 5 bits; the same value is sent as state and kept for the
                // comparison.
                helper.expectedState = new BigInteger(100, random).toString(32);
                params.putString("redirect_uri", UrlUtils.toRedirectUri(ReferralHelper.getRedirectUri()));
                Initializer.ensureInitialized();
                params.putString("app_id", Settings2.appId);
                params.putString("state", helper.expectedState);
                if (Settings2.eventLoggingEnabled) {
                    AppEvents.logEvent("share_referral", params);
                }
                Intent intent = new Intent(helper.fragment.getActivity(), CustomTabMainActivity.class);
                intent.putExtra("CustomTabMainActivity.extra_action", "share_referral");
                intent.putExtra("CustomTabMainActivity.extra_params", params);
                if (helper.chromePackage == null) {
                    helper.chromePackage = UrlUtils.getChromePackage();
                }
                intent.putExtra("CustomTabMainActivity.extra_chromePackage", helper.chromePackage);
                helper.fragment.startActivityForResult(intent, RESULT_REQUEST_CODE);
            } else {
                started = false;
            }
        } else {
            started = false;
        }
        // Failure finishes the host activity with result code 0 and an error_message extra.
        if (!started) {
            Intent intent = new Intent();
            intent.putExtra("error_message",
                    "Failed to open Referral dialog: Chrome custom tab could not be started. Please make sure internet permission is granted and Chrome is installed");
            helper.finishWithResult(0, intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onResume and onActivityResult read this helper, so they rely on onCreate having run
        // first.
        helper = new ReferralHelper(this);
    }

}
