/*
 * Holds the navigation arguments for a screen that takes one required int, "feature", kept in a
 * raw map keyed by argument name. fromBundle is how a filled instance is built: it copies the
 * value from a Bundle and rejects a Bundle without it. The accessor, equality, hash and text form
 * all read that single map entry.
 */
package app.browsing2;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

import app.auth.ui.BundleArgs;

public class BrowsingVpnConnectedFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to value; the no-arg constructor leaves it empty and fromBundle
     * adds "feature".
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public BrowsingVpnConnectedFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static BrowsingVpnConnectedFragmentArgs fromBundle(Bundle bundle) {
        BrowsingVpnConnectedFragmentArgs __result = new BrowsingVpnConnectedFragmentArgs();
        // Presence is checked first instead of relying on getInt's default of 0, so a missing key
        // is reported rather than read as 0.
        if (BundleArgs.hasArgument(BrowsingVpnConnectedFragmentArgs.class, bundle, "feature")) {
            int feature;
            feature = bundle.getInt("feature");
            __result.arguments.put("feature", feature);
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"feature\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getFeature() {
        // The cast unboxes the stored Integer, so a map without "feature", as after the no-arg
        // constructor, throws NullPointerException here and in equals, hashCode and toString,
        // which all call this.
        return (int) arguments.get("feature");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || BrowsingVpnConnectedFragmentArgs.class != object.getClass()) {
            return false;
        }
        BrowsingVpnConnectedFragmentArgs that = (BrowsingVpnConnectedFragmentArgs) object;
        if (arguments.containsKey("feature") != that.arguments.containsKey("feature")) {
            return false;
        }
        if (getFeature() != that.getFeature()) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        int result = 1;
        // With feature 5 the hash is 31 * 1 + 5 = 36.
        result = 31 * result + getFeature();
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        return "BrowsingVpnConnectedFragmentArgs{"
                + "feature=" + getFeature()
                + "}";
    }
}
