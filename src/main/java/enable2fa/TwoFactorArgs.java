package enable2fa;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.auth.ui.BundleArgs;

import java.util.HashMap;

/**
 * Navigation arguments of the Instagram two-factor screen (instagram2FAFragment): an optional
 * "phoneNumber".
 */
public class TwoFactorArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private TwoFactorArgs() {
    }

    /**
     * An absent "phoneNumber" reads as null, its default.
     */
    @SuppressWarnings("unchecked")
    public static TwoFactorArgs fromBundle(Bundle bundle) {
        TwoFactorArgs result = new TwoFactorArgs();
        if (BundleArgs.hasArgument(TwoFactorArgs.class, bundle, "phoneNumber")) {
            result.arguments.put("phoneNumber", bundle.getString("phoneNumber"));
        } else {
            result.arguments.put("phoneNumber", null);
        }
        return result;
    }

    public String getPhoneNumber() {
        return (String) arguments.get("phoneNumber");
    }
}
