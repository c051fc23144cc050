/*
 * Holds the great-news screen's navigation argument under the single key email; it is read only
 * from a Bundle through fromBundle. Instances from the no-argument constructor hold no email. Such
 * an instance equals only another empty one, and its hashCode is 31.
 */
package app.identity;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.auth.ui.BundleArgs;

import java.util.HashMap;

public class GreatNewsFragmentArgs implements NavArgs {
    public final HashMap arguments;

    public GreatNewsFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Throws IllegalArgumentException when the key is missing or holds null, so an instance
     * returned here always yields a non-null string from getEmail.
     */
    public static GreatNewsFragmentArgs fromBundle(Bundle bundle) {
        GreatNewsFragmentArgs ipmGreatNewsFragmentArgs = new GreatNewsFragmentArgs();
        if (BundleArgs.hasArgument(GreatNewsFragmentArgs.class, bundle, "email")) {
            String email = bundle.getString("email");
            if (email != null) {
                ipmGreatNewsFragmentArgs.arguments.put("email", email);
                return ipmGreatNewsFragmentArgs;
            } else {
                throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
        }
    }

    public String getEmail() {
        return (String) this.arguments.get("email");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || GreatNewsFragmentArgs.class != object.getClass()) {
            return false;
        }
        GreatNewsFragmentArgs that = (GreatNewsFragmentArgs) object;
        // The key check comes before the value check; with the key present on both sides, emails
        // are compared with String.equals.
        if (this.arguments.containsKey("email") != that.arguments.containsKey("email")) {
            return false;
        }
        if (getEmail() != null) {
            return getEmail().equals(that.getEmail());
        }
        return that.getEmail() == null;
    }

    @Override
    public int hashCode() {
        // 31 times the seed 1 plus the email's hash, e.g. 31 when there is no email.
        return (31 * 1) + (getEmail() != null ? getEmail().hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder append = new StringBuilder("IdtgGreatNewsArgs{email=");
        append.append(getEmail());
        append.append("}");
        return append.toString();
    }
}
