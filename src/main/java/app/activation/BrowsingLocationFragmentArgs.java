/*
 * Holds the navigation arguments for the browsing-location activation screen, with "from" as the
 * only key. fromBundle builds a filled instance from a Bundle. getFrom, equals, hashCode and
 * toString all read the value back through getFrom.
 */
package app.activation;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

import app.auth.ui.BundleArgs;

public class BrowsingLocationFragmentArgs implements NavArgs {
    /**
     * This is the raw map keyed by argument name. A new instance starts empty, so getFrom returns
     * null until fromBundle puts a value.
     */
    public final HashMap arguments = new HashMap();

    public static BrowsingLocationFragmentArgs fromBundle(Bundle bundle) {
        BrowsingLocationFragmentArgs browsingLocationFragmentArgs = new BrowsingLocationFragmentArgs();
        // A missing key is not an error and falls back to an empty string. A key that is present
        // with a null value is rejected with IllegalArgumentException.
        if (BundleArgs.hasArgument(BrowsingLocationFragmentArgs.class, bundle, "from")) {
            String string = bundle.getString("from");
            if (string != null) {
                browsingLocationFragmentArgs.arguments.put("from", string);
            } else {
                throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
            }
        } else {
            browsingLocationFragmentArgs.arguments.put("from", "");
        }
        return browsingLocationFragmentArgs;
    }

    public String getFrom() {
        return (String) this.arguments.get("from");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && BrowsingLocationFragmentArgs.class == obj.getClass()) {
            BrowsingLocationFragmentArgs browsingLocationFragmentArgs = (BrowsingLocationFragmentArgs) obj;
            // Key presence is compared first, so an empty map and a map holding null for "from"
            // are unequal, although getFrom returns null for both.
            if (this.arguments.containsKey("from") != browsingLocationFragmentArgs.arguments.containsKey("from")) {
                return false;
            }
            return getFrom() == null ? browsingLocationFragmentArgs.getFrom() == null : getFrom().equals(browsingLocationFragmentArgs.getFrom());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash depends only on getFrom, so equal instances hash alike. A null or absent value
        // gives 31.
        return 31 + (getFrom() != null ? getFrom().hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ActivationBrowsingLocationFragmentArgs{from=");
        builder.append(getFrom());
        builder.append("}");
        return builder.toString();
    }
}
