/*
 * Holds the state of one referral flow (host fragment, expected state, cached tab package) and
 * ends the flow by setting a result on the fragment's activity and finishing it.
 */
package referral;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.media.e_2;

import androidx.fragment.app.Fragment;

import common.Initializer;

import sdk.Settings2;

import strings.BuilderConcat;

public class ReferralHelper {

    public Fragment fragment;

    public String expectedState;
    public String chromePackage;

    public ReferralHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Combines the "fb" prefix, the configured app id and "://authorize"; initialization runs
     * before the app id is read.
     */
    public static String getRedirectUri()
    {
        StringBuilder builder = e_2.a("fb");
        Initializer.ensureInitialized();
        return BuilderConcat.append(builder, Settings2.appId, "://authorize");
    }

    public final void finishWithResult(int resultCode, Intent data) {
        // Does nothing when the fragment is not added or has no activity.
        if (fragment.isAdded()) {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.setResult(resultCode, data);
                activity.finish();
            }
        }
    }

}
