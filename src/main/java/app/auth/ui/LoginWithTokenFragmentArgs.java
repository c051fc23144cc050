/*
 * Navigation arguments for the token login screen, keeping one required, non-null String under the
 * key "token" in a map. fromBundle and the Builder both reject a missing or null token. toBundle
 * writes the token back, and equals, hashCode and toString all read it through getToken.
 */
package app.auth.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LoginWithTokenFragmentArgs implements NavArgs {
    /**
     * Only the key "token" is ever written by the shown methods.
     */
    public final HashMap arguments = new HashMap();

    public LoginWithTokenFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static LoginWithTokenFragmentArgs fromBundle(Bundle bundle) {
        LoginWithTokenFragmentArgs result = new LoginWithTokenFragmentArgs();
        // hasArgument sets the bundle's class loader before testing the key.
        if (BundleArgs.hasArgument(LoginWithTokenFragmentArgs.class, bundle, "token")) {
            String token;
            token = bundle.getString("token");
            // A key that is present but holds null is rejected the same way as a missing key.
            if (token == null) {
                throw new IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.");
            }
            result.arguments.put("token", token);
        } else {
            throw new IllegalArgumentException("Required argument \"token\" is missing and does not have an android:defaultValue");
        }
        return result;
    }

    public String getToken() {
        return (String) arguments.get("token");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // An instance built with the no-argument constructor has no token, so this returns an
        // empty bundle.
        if (arguments.containsKey("token")) {
            String token = (String) arguments.get("token");
            __result.putString("token", token);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || LoginWithTokenFragmentArgs.class != object.getClass()) {
            return false;
        }
        LoginWithTokenFragmentArgs that = (LoginWithTokenFragmentArgs) object;
        // Presence is compared before value, so an instance without the key never equals one that
        // has it.
        if (arguments.containsKey("token") != that.arguments.containsKey("token")) {
            return false;
        }
        return getToken() != null ? getToken().equals(that.getToken()) : that.getToken() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Result is 31 × 1 plus the token's hash, so a null token gives 31.
        result = 31 * result + (getToken() != null ? getToken().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("LoginWithTokenFragmentArgs{token=")
                .append(getToken())
                .append("}")
                .toString();
    }

    /**
     * Copies every entry of the map; the second parameter is not read.
     */
    public LoginWithTokenFragmentArgs(HashMap map, Object unused) {
        this.arguments.putAll(map);
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(String token) {
            if (token == null) {
                throw new IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.");
            }
            arguments.put("token", token);
        }

        public LoginWithTokenFragmentArgs build() {
            // The new args copy the builder's map through putAll.
            return new LoginWithTokenFragmentArgs(arguments, null);
        }
    }
}
