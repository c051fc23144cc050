/*
 * Serves as both a failure listener and a completion listener for Play services Task results.
 * onFailure prints the stack trace and logs a dynamic-link failure. onComplete logs through a
 * tagged logger whether a Firebase installation auth token arrived.
 */
package app.callbacks;

import co.peldator.android.ui.MainActivity;

import app.core.Logger2;
import kotlin.Unit;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * Shared stateless callback; the kind selects which behaviour the multi-purpose methods use.
 */
public final class CallbackAdapter implements OnFailureListener, OnCompleteListener {

  /**
   * Preset instances, so callers can share one object per kind instead of allocating new ones.
   */
  public static final CallbackAdapter ZERO_KIND = new CallbackAdapter(0);
  public static final CallbackAdapter ONE_KIND = new CallbackAdapter(1);
  public static final CallbackAdapter TWO_KIND = new CallbackAdapter(2);
  public static final CallbackAdapter FOUR_KIND = new CallbackAdapter(4);
  public static final CallbackAdapter SEVEN_KIND = new CallbackAdapter(7);
  public static final CallbackAdapter EIGHT_KIND = new CallbackAdapter(8);
  public static final CallbackAdapter TEN_KIND = new CallbackAdapter(10);
  public static final CallbackAdapter ELEVEN_KIND = new CallbackAdapter(11);
  public static final CallbackAdapter TWELVE_KIND = new CallbackAdapter(12);
  public static final CallbackAdapter THIRTEEN_KIND = new CallbackAdapter(13);
  public static final CallbackAdapter FOURTEEN_KIND = new CallbackAdapter(14);
  public static final CallbackAdapter FIFTEEN_KIND = new CallbackAdapter(15);

  public final int kind;

  public CallbackAdapter(final int kind) {
    this.kind = kind;
  }

  @Override
  public final void onFailure(final Exception ex) {
    final MainActivity.Companion companion = MainActivity.Companion;
    final Logger2 logger = Logger2.INSTANCE;
    // The stack trace goes to standard error, and a separate message is also written through the
    // app logger.
    ex.printStackTrace();
    logger.log("getDynamicLink:onFailure " + Unit.INSTANCE, true);
  }

  @Override
  public final void onComplete(final com.google.android.gms.tasks.Task task) {
    // getResult is read only after the success check, because a failed task holds no token.
    if (task.isSuccessful()) {
      final String token = ((com.google.firebase.installations.InstallationTokenResult)task.getResult()).getToken();
      // Logs only whether the token is null, never the token's value.
      Logger2.INSTANCE.withTag("FirebaseInstallations")
          .debug(token == null ? "Installation auth token: null" : "Installation auth token received", true);
    }
    else {
      Logger2.INSTANCE.withTag("FirebaseInstallations").error("Unable to get installation auth token", true);
    }
  }

}
