/*
 * LiveData that delivers each set value at most once. setValue raises a pending flag, and the
 * wrapping observer forwards a change only if it can clear that flag. A consumed value is
 * therefore not replayed when an observer resumes or a new one subscribes.
 */
package app.player;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.core.Logger2;

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 * Only one observer is notified of each update.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

  public final AtomicBoolean pending = new AtomicBoolean(false);

  @Override
  public void observe(LifecycleOwner owner, Observer<? super T> observer) {
    if (hasActiveObservers()) {
      Logger2.INSTANCE.withTag("SingleLiveEvent")
        .recordException("Multiple observers registered but only one will be notified of changes.", false);
    }
    super.observe(owner, new Observer<T>() {
      @Override
      public void onChanged(T value) {
        // With several observers, whichever runs first clears the flag and the rest skip the
        // value.
        if (pending.compareAndSet(true, false)) {
          observer.onChanged(value);
        }
      }
    });
  }

  @Override
  public void setValue(T value) {
    // The flag is raised before super.setValue so that it is already true when observers are
    // dispatched.
    pending.set(true);
    super.setValue(value);
  }
}
