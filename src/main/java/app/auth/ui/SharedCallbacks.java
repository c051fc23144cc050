/*
 * Logs the localized message of a failed Google Play task at debug level under a fixed tag;
 * onFailure does the same for every type.
 */
package app.auth.ui;

import app.core.Logger2;

import com.google.android.gms.tasks.OnFailureListener;

public final class SharedCallbacks implements OnFailureListener {

    // Each instance selects its behaviour by type.

    public static final SharedCallbacks ON_MAIN_RESULT_HANDLER = new SharedCallbacks(0);

    public final int type;

    public SharedCallbacks(int type) {
        this.type = type;
    }

    @Override public void onFailure(Exception input) {
        int id = GoogleSignInFragmentBase.ZERO;
        Logger2.INSTANCE.withTag("SignInWithGoolgeFragment").debug(input.getLocalizedMessage(), true);
    }
}
