package identity;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.auth.ui.BundleArgs;

import java.util.HashMap;

/**
 * Navigation arguments of the remove-email dialog (idtgRemoveEmailDialogFragment): the required
 * "emailId".
 */
public class IdtgRemoveEmailDialogFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private IdtgRemoveEmailDialogFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static IdtgRemoveEmailDialogFragmentArgs fromBundle(Bundle bundle) {
        IdtgRemoveEmailDialogFragmentArgs result = new IdtgRemoveEmailDialogFragmentArgs();
        if (!BundleArgs.hasArgument(IdtgRemoveEmailDialogFragmentArgs.class, bundle, "emailId")) {
            throw new IllegalArgumentException("Required argument \"emailId\" is missing and does not have an android:defaultValue");
        }
        String emailId = bundle.getString("emailId");
        if (emailId == null) {
            throw new IllegalArgumentException("Argument \"emailId\" is marked as non-null but was passed a null value.");
        }
        result.arguments.put("emailId", emailId);
        return result;
    }

    public String getEmailId() {
        return (String) arguments.get("emailId");
    }
}
