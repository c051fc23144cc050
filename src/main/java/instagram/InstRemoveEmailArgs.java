package instagram;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.auth.ui.BundleArgs;

import java.util.HashMap;

/**
 * Navigation arguments of the Instagram remove-account dialog (instRemoveEmailDialogFragment): the
 * required "userName".
 */
public class InstRemoveEmailArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private InstRemoveEmailArgs() {
    }

    @SuppressWarnings("unchecked")
    public static InstRemoveEmailArgs fromBundle(Bundle bundle) {
        InstRemoveEmailArgs result = new InstRemoveEmailArgs();
        if (!BundleArgs.hasArgument(InstRemoveEmailArgs.class, bundle, "userName")) {
            throw new IllegalArgumentException("Required argument \"userName\" is missing and does not have an android:defaultValue");
        }
        String userName = bundle.getString("userName");
        if (userName == null) {
            throw new IllegalArgumentException("Argument \"userName\" is marked as non-null but was passed a null value.");
        }
        result.arguments.put("userName", userName);
        return result;
    }

    public String getUserName() {
        return (String) arguments.get("userName");
    }
}
