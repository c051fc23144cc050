/*
 * Holds the email verification screen's navigation arguments in a map under the single key
 * emailId; fromBundle reads it from a Bundle and toBundle writes it back. fromBundle accepts only
 * a Bundle with a non-null emailId, while the constructors can build an instance without it.
 * equals, hashCode and toString all read the value through getEmailId.
 */
package app.identity;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.auth.ui.BundleArgs;

import java.util.HashMap;

public class EmailVerificationFragmentArgs implements NavArgs {
    public final HashMap arguments;

    public EmailVerificationFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Throws IllegalArgumentException when BundleArgs.hasArgument reports the key missing, or when
     * it is present with a null value; on success the map holds exactly one entry.
     */
    public static EmailVerificationFragmentArgs fromBundle(Bundle bundle) {
        EmailVerificationFragmentArgs ipmEmailVerificationFragmentArgs = new EmailVerificationFragmentArgs();
        if (BundleArgs.hasArgument(EmailVerificationFragmentArgs.class, bundle, "emailId")) {
            String emailId = bundle.getString("emailId");
            if (emailId != null) {
                ipmEmailVerificationFragmentArgs.arguments.put("emailId", emailId);
                return ipmEmailVerificationFragmentArgs;
            } else {
                throw new IllegalArgumentException("Argument \"emailId\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"emailId\" is missing and does not have an android:defaultValue");
        }
    }

    /**
     * Copies the given map's entries into a new map, so later puts or removals on the caller's map
     * do not reach this instance.
     */
    public EmailVerificationFragmentArgs(HashMap argumentsMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(argumentsMap);
    }

    /**
     * Returns null when the key is absent, e.g. for an instance from the no-argument constructor.
     */
    public String getEmailId() {
        return (String) this.arguments.get("emailId");
    }

    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // A missing key is left out of the Bundle rather than written as null, and fromBundle on
        // such a Bundle throws.
        if (this.arguments.containsKey("emailId")) {
            __result.putString("emailId", (String) this.arguments.get("emailId"));
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || EmailVerificationFragmentArgs.class != object.getClass()) {
            return false;
        }
        EmailVerificationFragmentArgs that = (EmailVerificationFragmentArgs) object;
        // Presence of the key is compared first, so an instance without the key differs from one
        // storing null under it, even though both return null from getEmailId.
        if (this.arguments.containsKey("emailId") != that.arguments.containsKey("emailId")) {
            return false;
        }
        if (getEmailId() != null) {
            return getEmailId().equals(that.getEmailId());
        }
        return that.getEmailId() == null;
    }

    @Override
    public int hashCode() {
        // Equals 31 plus the emailId hash, or exactly 31 when the value is absent or null.
        return (31 * 1) + (getEmailId() != null ? getEmailId().hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder append = new StringBuilder("IdtgEmailVerificationFragmentArgs{emailId=");
        append.append(getEmailId());
        append.append("}");
        return append.toString();
    }
}
