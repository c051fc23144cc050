/*
 * Carries the optional boolean navigation argument "initialScan" for the scan-process screen in a
 * map keyed by argument name. fromBundle copies the value from the Bundle when it is present and
 * stores false otherwise, so an instance it returns always has the entry. equals and hashCode
 * compare key presence and the boolean value, and toString prints it.
 */
package antivirus.scan;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.auth.ui.BundleArgs;

import java.util.HashMap;

public class AntivirusScanProcessFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static AntivirusScanProcessFragmentArgs fromBundle(Bundle bundle) {
        AntivirusScanProcessFragmentArgs antivirusScanProcessFragmentArgs = new AntivirusScanProcessFragmentArgs();
        if (BundleArgs.hasArgument(AntivirusScanProcessFragmentArgs.class, bundle, "initialScan")) {
            antivirusScanProcessFragmentArgs.arguments.put("initialScan", Boolean.valueOf(bundle.getBoolean("initialScan")));
        } else {
            antivirusScanProcessFragmentArgs.arguments.put("initialScan", Boolean.FALSE);
        }
        return antivirusScanProcessFragmentArgs;
    }

    public boolean getInitialScan() {
        // Callers need an instance from fromBundle: the constructor alone leaves the map empty,
        // and unboxing the resulting null throws NullPointerException.
        return ((Boolean) this.arguments.get("initialScan")).booleanValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AntivirusScanProcessFragmentArgs.class != obj.getClass()) {
            return false;
        }
        AntivirusScanProcessFragmentArgs antivirusScanProcessFragmentArgs = (AntivirusScanProcessFragmentArgs) obj;
        // Presence is checked before the value, so an instance holding the key never equals one
        // without it, even if both would read as false.
        if (this.arguments.containsKey("initialScan") != antivirusScanProcessFragmentArgs.arguments.containsKey("initialScan") || getInitialScan() != antivirusScanProcessFragmentArgs.getInitialScan()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: true gives 32 and false gives 31, matching equals, which compares only the
        // boolean once presence agrees.
        return 31 + (getInitialScan() ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AntivirusScanProcessFragmentArgs{initialScan=");
        builder.append(getInitialScan());
        builder.append("}");
        return builder.toString();
    }
}
