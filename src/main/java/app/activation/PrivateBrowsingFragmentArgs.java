/*
 * Holds the navigation arguments for the private-browsing activation screen, with "from" as the
 * only key, and converts them to and from a Bundle. Instances come from fromBundle when the screen
 * opens, or from the nested Builder when a caller prepares arguments; toBundle writes them back
 * out. fromBundle and setFrom both reject a null "from". An absent value becomes an empty string
 * in fromBundle and toBundle.
 */
package app.activation;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

import app.auth.ui.BundleArgs;

public class PrivateBrowsingFragmentArgs implements NavArgs {
    /**
     * Every constructor makes its own map, so an instance never holds the map a caller passed in.
     */
    public final HashMap arguments;

    public PrivateBrowsingFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Entries are copied into the new map, so later changes to the passed map, such as further
     * Builder calls, do not reach this instance.
     */
    public PrivateBrowsingFragmentArgs(HashMap arguments, Object marker) {
        this.arguments = new HashMap();
        this.arguments.putAll(arguments);
    }

    public PrivateBrowsingFragmentArgs(HashMap arguments) {
        this(arguments, null);
    }

    public static PrivateBrowsingFragmentArgs fromBundle(Bundle bundle) {
        PrivateBrowsingFragmentArgs privateBrowsingFragmentArgs = new PrivateBrowsingFragmentArgs();
        if (BundleArgs.hasArgument(PrivateBrowsingFragmentArgs.class, bundle, "from")) {
            String string = bundle.getString("from");
            if (string != null) {
                privateBrowsingFragmentArgs.arguments.put("from", string);
            } else {
                throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
            }
        } else {
            privateBrowsingFragmentArgs.arguments.put("from", "");
        }
        return privateBrowsingFragmentArgs;
    }

    public String getFrom() {
        return (String) this.arguments.get("from");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // An absent value is written as an empty string, and a present value as it is. Example:
        // new Builder().build() without setFrom gives an instance whose getFrom is null, but its
        // bundle has from = "".
        if (this.arguments.containsKey("from")) {
            bundle.putString("from", (String) this.arguments.get("from"));
        } else {
            bundle.putString("from", "");
        }
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && PrivateBrowsingFragmentArgs.class == obj.getClass()) {
            PrivateBrowsingFragmentArgs privateBrowsingFragmentArgs = (PrivateBrowsingFragmentArgs) obj;
            // Key presence is checked before the values, so an empty map and one holding null for
            // "from" are unequal, although getFrom returns null for both.
            if (this.arguments.containsKey("from") != privateBrowsingFragmentArgs.arguments.containsKey("from")) {
                return false;
            }
            return getFrom() == null ? privateBrowsingFragmentArgs.getFrom() == null : getFrom().equals(privateBrowsingFragmentArgs.getFrom());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash uses only getFrom, matching the value part of equals. A null or absent value
        // gives 31.
        return 31 + (getFrom() != null ? getFrom().hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ActivationPrivateBrowsingFragmentArgs{from=");
        builder.append(getFrom());
        builder.append("}");
        return builder.toString();
    }

    /**
     * Collects arguments until build. Without setFrom, the built instance has no "from" key and
     * getFrom returns null.
     */
    public static class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder setFrom(String from) {
            if (from == null) {
                throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
            }
            arguments.put("from", from);
            // Returning this allows chaining, as in new Builder().setFrom("x").build().
            return this;
        }

        public PrivateBrowsingFragmentArgs build() {
            return new PrivateBrowsingFragmentArgs(arguments);
        }
    }
}
