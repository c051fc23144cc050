/*
 * Holds the add-email screen's navigation arguments in a map keyed by argument name, filled from a
 * Bundle by fromBundle and read through typed getters. fromBundle always stores all three keys,
 * using null for a missing email or from and false for a missing autoScan. Because equals and
 * hashCode compare both key presence and values, two instances built from equivalent bundles
 * compare equal.
 */
package app.identity;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

import app.auth.ui.BundleArgs;

public class IdtgAddEmailFragmentArgs implements NavArgs {
    public final HashMap values;

    public IdtgAddEmailFragmentArgs() {
        this.values = new HashMap();
    }

    /**
     * Email presence is checked through BundleArgs.hasArgument, while autoScan and from use a
     * plain containsKey.
     */
    public static IdtgAddEmailFragmentArgs fromBundle(Bundle bundle) {
        IdtgAddEmailFragmentArgs idtgAddEmailFragmentArgs = new IdtgAddEmailFragmentArgs();
        if (BundleArgs.hasArgument(IdtgAddEmailFragmentArgs.class, bundle, "email")) {
            idtgAddEmailFragmentArgs.values.put("email", bundle.getString("email"));
        } else {
            idtgAddEmailFragmentArgs.values.put("email", null);
        }
        if (bundle.containsKey("autoScan")) {
            idtgAddEmailFragmentArgs.values.put("autoScan", Boolean.valueOf(bundle.getBoolean("autoScan")));
        } else {
            // The false default keeps getAutoScan from unboxing null on any instance built by this
            // method.
            idtgAddEmailFragmentArgs.values.put("autoScan", Boolean.FALSE);
        }
        if (bundle.containsKey("from")) {
            idtgAddEmailFragmentArgs.values.put("from", bundle.getString("from"));
        } else {
            idtgAddEmailFragmentArgs.values.put("from", null);
        }
        return idtgAddEmailFragmentArgs;
    }

    /**
     * Unboxes the stored Boolean; on an instance from the no-argument constructor the key is
     * absent and this throws NullPointerException.
     */
    public boolean getAutoScan() {
        return ((Boolean) this.values.get("autoScan")).booleanValue();
    }

    public String getEmail() {
        return (String) this.values.get("email");
    }

    public String getFrom() {
        return (String) this.values.get("from");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && IdtgAddEmailFragmentArgs.class == obj.getClass()) {
            IdtgAddEmailFragmentArgs idtgAddEmailFragmentArgs = (IdtgAddEmailFragmentArgs) obj;
            // A key that is missing is treated as different from one stored with a null value, so
            // presence is compared before the values.
            if (this.values.containsKey("email") != idtgAddEmailFragmentArgs.values.containsKey("email")) {
                return false;
            }
            if (getEmail() == null ? idtgAddEmailFragmentArgs.getEmail() != null : !getEmail().equals(idtgAddEmailFragmentArgs.getEmail())) {
                return false;
            }
            if (this.values.containsKey("autoScan") != idtgAddEmailFragmentArgs.values.containsKey("autoScan") || getAutoScan() != idtgAddEmailFragmentArgs.getAutoScan() || this.values.containsKey("from") != idtgAddEmailFragmentArgs.values.containsKey("from")) {
                return false;
            }
            if (getFrom() == null ? idtgAddEmailFragmentArgs.getFrom() == null : getFrom().equals(idtgAddEmailFragmentArgs.getFrom())) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int emailHash;
        int fromHash = 0;
        if (getEmail() != null) {
            emailHash = getEmail().hashCode();
        } else {
            emailHash = 0;
        }
        if (getFrom() != null) {
            fromHash = getFrom().hashCode();
        }
        // Uses the usual 31-multiplier chain starting from 1; for example, null email, autoScan
        // true and null from give ((0 + 31) * 31 + 1) * 31 + 0 = 962 * 31 = 29822.
        int result = ((((emailHash + 31) * 31) + (getAutoScan() ? 1 : 0)) * 31) + fromHash;
        return result;
    }

    @Override
    public String toString() {
        return "IdtgAddEmailFragmentArgs{email=" + getEmail() + ", autoScan=" + getAutoScan() + ", from=" + getFrom() + "}";
    }
}
