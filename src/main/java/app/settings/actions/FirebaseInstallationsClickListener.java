package app.settings.actions;

import android.view.View;

import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.InstallationTokenResult;

import app.callbacks.CallbackAdapter;

import com.google.android.gms.tasks.Task;

// Requests the Firebase installation token and queues CallbackAdapter for its completion
public final class FirebaseInstallationsClickListener implements View.OnClickListener {

  public static final FirebaseInstallationsClickListener instance = new FirebaseInstallationsClickListener();

  @Override
  public final void onClick(View v) {
    Task<InstallationTokenResult> tokenTask = FirebaseInstallations.getInstance(FirebaseApp.getInstance())
        .getToken(false);
    CallbackAdapter listener = CallbackAdapter.ONE_KIND;
    // A task that completed before this click still delivers to CallbackAdapter.ONE_KIND.
    tokenTask.addOnCompleteListener(listener);
  }
}
