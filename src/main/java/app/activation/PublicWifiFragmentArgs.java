/*
 * Holds the navigation arguments for the public Wi-Fi activation screen, with "from" as the only
 * key. Only fromBundle fills the map: it copies a present string, defaults a missing key to an
 * empty string and rejects a present null. Equality, hashing and text output all read the value
 * through getFrom.
 */
package app.activation;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

import app.auth.ui.BundleArgs;

public class PublicWifiFragmentArgs implements NavArgs {
    /**
     * The map starts empty, so an instance not filled by fromBundle returns null from getFrom.
     */
    public final HashMap arguments = new HashMap();

    public static PublicWifiFragmentArgs fromBundle(Bundle bundle) {
        PublicWifiFragmentArgs publicWifiFragmentArgs = new PublicWifiFragmentArgs();
        // hasArgument is checked before reading because getString returns null both for a missing
        // key and for a stored null, and the two cases are handled differently.
        if (BundleArgs.hasArgument(PublicWifiFragmentArgs.class, bundle, "from")) {
            String string = bundle.getString("from");
            if (string != null) {
                publicWifiFragmentArgs.arguments.put("from", string);
            } else {
                throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
            }
        } else {
            publicWifiFragmentArgs.arguments.put("from", "");
        }
        return publicWifiFragmentArgs;
    }

    public String getFrom() {
        return (String) this.arguments.get("from");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && PublicWifiFragmentArgs.class == obj.getClass()) {
            PublicWifiFragmentArgs publicWifiFragmentArgs = (PublicWifiFragmentArgs) obj;
            // Key presence is compared first, so equality depends on both the key set and the
            // value.
            if (this.arguments.containsKey("from") != publicWifiFragmentArgs.arguments.containsKey("from")) {
                return false;
            }
            return getFrom() == null ? publicWifiFragmentArgs.getFrom() == null : getFrom().equals(publicWifiFragmentArgs.getFrom());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null or absent value gives 31; otherwise the result is 31 plus the string's hash.
        return 31 + (getFrom() != null ? getFrom().hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ActivationPublicWifiFragmentArgs{from=");
        builder.append(getFrom());
        builder.append("}");
        return builder.toString();
    }
}
