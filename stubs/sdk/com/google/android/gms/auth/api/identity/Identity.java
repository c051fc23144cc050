// Stand-in for Google sign-in (com.google.android.gms:play-services-auth): entry point of One Tap.
package com.google.android.gms.auth.api.identity;

import android.app.Activity;

public final class Identity {
    private Identity() {
    }

    public static SignInClient getSignInClient(Activity activity) {
        return new SignInClient(activity);
    }
}
