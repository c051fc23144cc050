/*
 * Holds the navigation argument "from" for the antivirus scan screen in a map keyed by argument
 * name, built from a Bundle by fromBundle. The argument is required and non-null, so fromBundle
 * throws IllegalArgumentException when it cannot supply a string. getFrom on an instance from
 * fromBundle therefore returns a non-null value. equals, hashCode and toString all read through
 * getFrom, so two instances compare equal when their "from" values match.
 */
package antivirus.scan;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.auth.ui.BundleArgs;

import java.util.HashMap;

public class AntivirusScanFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static AntivirusScanFragmentArgs fromBundle(Bundle bundle) {
        AntivirusScanFragmentArgs antivirusScanFragmentArgs = new AntivirusScanFragmentArgs();
        // There are two distinct failures: an absent key gives the "missing" message, and a key
        // present with a null string gives the "non-null" message.
        if (BundleArgs.hasArgument(AntivirusScanFragmentArgs.class, bundle, "from")) {
            String string = bundle.getString("from");
            if (string != null) {
                antivirusScanFragmentArgs.arguments.put("from", string);
                return antivirusScanFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue");
    }

    public String getFrom() {
        return (String) this.arguments.get("from");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AntivirusScanFragmentArgs.class != obj.getClass()) {
            return false;
        }
        AntivirusScanFragmentArgs antivirusScanFragmentArgs = (AntivirusScanFragmentArgs) obj;
        // Key presence is compared first, so an instance with no entry never equals one holding a
        // value; when both lack it, getFrom returns null on each and the null branch below returns
        // true.
        if (this.arguments.containsKey("from") != antivirusScanFragmentArgs.arguments.containsKey("from")) {
            return false;
        }
        if (getFrom() != null) {
            return getFrom().equals(antivirusScanFragmentArgs.getFrom());
        }
        if (antivirusScanFragmentArgs.getFrom() == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: a "from" of "home" gives 31 + "home".hashCode(), and a missing value gives 31;
        // this stays consistent with equals because both depend only on getFrom.
        return 31 + (getFrom() != null ? getFrom().hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AntivirusScanFragmentArgs{from=");
        builder.append(getFrom());
        builder.append("}");
        return builder.toString();
    }
}
