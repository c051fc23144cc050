/*
 * Carries the leaks screen's single required navigation argument, emailId, in a map keyed by name.
 * fromBundle throws IllegalArgumentException when the key is missing or its value is null, so an
 * instance it returns always holds a non-null emailId. toBundle writes the value back under the
 * same key. The two-argument constructor copies the entries of a prepared map.
 */
package app.identity;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

import app.auth.ui.BundleArgs;

public class IdtgLeaksFragmentArgs implements NavArgs {
    public final HashMap values = new HashMap();

    public IdtgLeaksFragmentArgs() {
    }

    public static IdtgLeaksFragmentArgs fromBundle(Bundle bundle) {
        IdtgLeaksFragmentArgs idtgLeaksFragmentArgs = new IdtgLeaksFragmentArgs();
        // No default exists for emailId, so a bundle without it cannot produce an instance.
        if (BundleArgs.hasArgument(IdtgLeaksFragmentArgs.class, bundle, "emailId")) {
            String string = bundle.getString("emailId");
            // A key that is present but mapped to null is rejected as well, not stored.
            if (string == null) {
                throw new IllegalArgumentException("Argument \"emailId\" is marked as non-null but was passed a null value.");
            }
            idtgLeaksFragmentArgs.values.put("emailId", string);
            return idtgLeaksFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"emailId\" is missing and does not have an android:defaultValue");
    }

    public String getEmailId() {
        return (String) this.values.get("emailId");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // The key is written only if present, so an instance from the no-argument constructor
        // yields an empty Bundle.
        if (this.values.containsKey("emailId")) {
            bundle.putString("emailId", (String) this.values.get("emailId"));
        }
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && IdtgLeaksFragmentArgs.class == obj.getClass()) {
            IdtgLeaksFragmentArgs idtgLeaksFragmentArgs = (IdtgLeaksFragmentArgs) obj;
            if (this.values.containsKey("emailId") != idtgLeaksFragmentArgs.values.containsKey("emailId")) {
                return false;
            }
            // Values are compared null-safely, so two instances that both lack emailId are equal.
            if (getEmailId() == null ? idtgLeaksFragmentArgs.getEmailId() == null : getEmailId().equals(idtgLeaksFragmentArgs.getEmailId())) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int emailIdHash = 0;
        if (getEmailId() != null) {
            emailIdHash = getEmailId().hashCode();
        }
        // A null or absent emailId gives 31; otherwise the result is 31 plus the string's hash.
        return 31 + emailIdHash;
    }

    @Override
    public String toString() {
        return "IdtgLeaksFragmentArgs{emailId=" + getEmailId() + "}";
    }

    public IdtgLeaksFragmentArgs(HashMap hashMap, Object marker) {
        // putAll copies the mappings, so later changes to the passed map do not show up in this
        // instance.
        this.values.putAll(hashMap);
    }
}
