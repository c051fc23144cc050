package app.settings.actions;

import android.view.View;

import co.peldator.android.ui.settings.SettingsStartFragment;

import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.InstallationTokenResult;

import java.util.Objects;
import java.util.concurrent.Executor;

import app.callbacks.CallbackAdapter;

import tasks.CompleteListener;
import tasks.Task;
import tasks.TaskExecutors;
import tasks.TaskImpl;

import reflect.KProperty;

// Requests the Firebase installation token and queues CallbackAdapter for its completion
public final class FirebaseInstallationsClickListener implements View.OnClickListener {

  public static final FirebaseInstallationsClickListener instance = new FirebaseInstallationsClickListener();

  @Override
  public final void onClick(View v) {
    KProperty[] delegatedProperties = SettingsStartFragment.delegatedProperties;
    // The lock value is read but not used here.
    Object lock = FirebaseInstallations.m;
    Task<InstallationTokenResult> tokenTask = FirebaseInstallations.getInstance(FirebaseApp.getInstance())
        .getToken(false);
    CallbackAdapter listener = CallbackAdapter.ONE_KIND;
    TaskImpl task = (TaskImpl) tokenTask;
    Objects.requireNonNull(task);
    Executor executor = TaskExecutors.DEFAULT;
    // The listener is queued before the flush. This way a task that completed before this click
    // still delivers to CallbackAdapter.ONE_KIND.
    task.listenerQueue.add(new CompleteListener<>(executor, listener));
    task.flushIfComplete();
  }
}
