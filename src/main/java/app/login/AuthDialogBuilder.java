/*
 * Configures a ServiceClient with fixed integer arguments, forwarding only the context and
 * application id.
 */
package app.login;

import android.content.Context;

import c8.ServiceClient;

public final class AuthDialogBuilder extends ServiceClient {
  public AuthDialogBuilder(Context context, String applicationId) {
    super(context, 65536, 65537, 20121101, applicationId);
  }
}
