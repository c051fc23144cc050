package identity;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.auth.ui.BundleArgs;

import java.util.HashMap;

/**
 * Navigation arguments of the remove-email dialog (idtgRemoveEmailDialogFragment) as its click
 * handler reads them: the required "id" that the identity start screen passes.
 */
public class RemoveEmailDialogArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private RemoveEmailDialogArgs() {
    }

    @SuppressWarnings("unchecked")
    public static RemoveEmailDialogArgs fromBundle(Bundle bundle) {
        RemoveEmailDialogArgs result = new RemoveEmailDialogArgs();
        if (!BundleArgs.hasArgument(RemoveEmailDialogArgs.class, bundle, "id")) {
            throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
        }
        String id = bundle.getString("id");
        if (id == null) {
            throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
        }
        result.arguments.put("id", id);
        return result;
    }

    public String getId() {
        return (String) arguments.get("id");
    }
}
