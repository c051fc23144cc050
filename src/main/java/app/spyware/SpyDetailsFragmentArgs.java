/*
 * Holds the navigation arguments for the spyware details screen, a package name and an item count,
 * kept in one map keyed by argument name. fromBundle fills and validates them; the getters,
 * equals, hashCode and toString all read that map.
 */
package app.spyware;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

import app.auth.ui.BundleArgs;

public class SpyDetailsFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    /**
     * Both arguments are required; a missing key or a null package name throws
     * IllegalArgumentException instead of returning partial args.
     */
    public static SpyDetailsFragmentArgs fromBundle(Bundle bundle) {
        String string;
        SpyDetailsFragmentArgs spyDetailsFragmentArgs = new SpyDetailsFragmentArgs();
        String str = "packageName";
        if (BundleArgs.hasArgument(SpyDetailsFragmentArgs.class, bundle, str)) {
            if ((string = bundle.getString(str)) == null) {
                throw new IllegalArgumentException("Argument \"packageName\" is marked as non-null but was passed a null value.");
            }
            spyDetailsFragmentArgs.arguments.put(str, string);
        } else {
            throw new IllegalArgumentException("Required argument \"packageName\" is missing and does not have an android:defaultValue");
        }
        // itemsCount is checked with containsKey only, so any int is accepted, including 0 and
        // negatives.
        if (bundle.containsKey("itemsCount")) {
            spyDetailsFragmentArgs.arguments.put("itemsCount", Integer.valueOf(bundle.getInt("itemsCount")));
            return spyDetailsFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"itemsCount\" is missing and does not have an android:defaultValue");
    }

    /**
     * Unboxes the stored Integer, so the key must have been filled by fromBundle.
     */
    public int getItemsCount() {
        return ((Integer) this.arguments.get("itemsCount")).intValue();
    }

    public String getPackageName() {
        return (String) this.arguments.get("packageName");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SpyDetailsFragmentArgs.class != obj.getClass()) {
            return false;
        }
        SpyDetailsFragmentArgs spyDetailsFragmentArgs = (SpyDetailsFragmentArgs) obj;
        // Two args are equal only when both have the same keys present, equal package names (null
        // matching null) and the same item count.
        if (this.arguments.containsKey("packageName") != spyDetailsFragmentArgs.arguments.containsKey("packageName")) {
            return false;
        }
        if (getPackageName() != null ? !getPackageName().equals(spyDetailsFragmentArgs.getPackageName()) : spyDetailsFragmentArgs.getPackageName() != null) {
            return false;
        }
        return this.arguments.containsKey("itemsCount") == spyDetailsFragmentArgs.arguments.containsKey("itemsCount") && getItemsCount() == spyDetailsFragmentArgs.getItemsCount();
    }

    public int hashCode() {
        int i = 0;
        if (getPackageName() != null) {
            i = getPackageName().hashCode();
        }
        // Example: package name null and itemsCount 3 give (0 + 31) * 31 + 3 = 964; int overflow
        // simply wraps.
        return ((i + 31) * 31) + getItemsCount();
    }

    public String toString() {
        return "SpyDetailsFragmentArgs{packageName=" + getPackageName() + ", itemsCount=" + getItemsCount() + "}";
    }
}
