/*
 * Dialog button listener that captures one login request's state when it is constructed. On any
 * click it hands all of that state to the static method n on c_2, whatever button was pressed.
 */
package app.login;

import android.content.DialogInterface;

import c8.UrlUtils;

import java.util.Date;

public class LoginClickListener implements DialogInterface.OnClickListener {
    public final UrlUtils.Callback callback;
    public final Date expirationDate;
    public final Date lastRefreshDate;
    public final com.facebook.login.c_2 loginManager;
    public final String requestId;
    public final String token;

    public LoginClickListener(com.facebook.login.c_2 loginManager, String requestId, UrlUtils.Callback callback, String token, Date expirationDate, Date lastRefreshDate) {
        this.loginManager = loginManager;
        this.requestId = requestId;
        this.callback = callback;
        this.token = token;
        this.expirationDate = expirationDate;
        this.lastRefreshDate = lastRefreshDate;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Because n is static, the stored fields are passed to it explicitly. The dialog and the
        // which value are not forwarded.
        com.facebook.login.c_2.n(loginManager, requestId, callback, token, expirationDate, lastRefreshDate);
    }
}
