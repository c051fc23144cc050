package app.player;

import java.util.concurrent.atomic.AtomicBoolean;

import app.core.Logger2;

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 * Only one observer is notified of each update.
 */
public class SingleLiveEvent<T> extends androidx.lifecycle.f0_2<T> {

  public final AtomicBoolean pending = new AtomicBoolean(false);

  @Override
  public void f(androidx.lifecycle.x_2 owner, androidx.lifecycle.g0_2<? super T> observer) {
    // A second registration is only recorded, not refused; whichever wrapper runs first then
    // consumes each update.
    if (e()) {
      Logger2.INSTANCE.withTag("SingleLiveEvent")
        .recordException("Multiple observers registered but only one will be notified of changes.", false);
    }
    super.f(owner, new androidx.lifecycle.g0_2<T>() {
      @Override
      public void d(T value) {
        // Clearing the flag atomically delivers each value once, and an observer subscribing later
        // does not get the old value.
        if (pending.compareAndSet(true, false)) {
          observer.d(value);
        }
      }
    });
  }

  @Override
  public void l(T value) {
    // The flag must be raised before dispatch, or the wrapper would drop the value.
    pending.set(true);
    super.l(value);
  }
}
