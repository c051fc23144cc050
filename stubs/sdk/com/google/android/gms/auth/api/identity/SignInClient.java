// Stand-in for Google sign-in (com.google.android.gms:play-services-auth, One Tap): a sign-in service
// that is not rebuilt here. beginSignIn hands back Android's own account chooser (Google accounts); the
// chosen account comes back in the result intent, and the credential's ID token is made from it: an
// unsigned JWT whose payload names the account (sub, email) and the requested server client id (aud),
// which the app then sends to its backend.
package com.google.android.gms.auth.api.identity;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.util.Base64;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public final class SignInClient {
    private final Activity activity;
    private String serverClientId;

    SignInClient(Activity activity) {
        this.activity = activity;
    }

    public Task<BeginSignInResult> beginSignIn(BeginSignInRequest request) {
        BeginSignInRequest.GoogleIdTokenRequestOptions options = request.getGoogleIdTokenRequestOptions();
        serverClientId = options == null ? null : options.getServerClientId();
        Intent chooser = AccountManager.newChooseAccountIntent(null, null, new String[] {"com.google"}, null, null, null, null);
        return Tasks.forResult(new BeginSignInResult(
                PendingIntent.getActivity(activity, 0, chooser, PendingIntent.FLAG_IMMUTABLE)));
    }

    public SignInCredential getSignInCredentialFromIntent(Intent data) throws ApiException {
        String account = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        if (account == null || account.isEmpty()) {
            throw new ApiException(new Status(CommonStatusCodes.CANCELED));
        }
        try {
            JSONObject header = new JSONObject().put("alg", "none").put("typ", "JWT");
            JSONObject payload = new JSONObject().put("iss", "https://accounts.google.com")
                    .put("aud", serverClientId).put("sub", account).put("email", account);
            return new SignInCredential(account, encode(header) + "." + encode(payload) + ".");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(JSONObject part) {
        return Base64.encodeToString(part.toString().getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
