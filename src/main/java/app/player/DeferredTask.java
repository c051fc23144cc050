package app.player;

import android.util.Log;

import androidx.core.widget.NestedScrollView;

/**
 * Runnable run later; the constructor used fixes kind, 0 for a scroll view target and 1 for a
 * focus listener.
 */
public final class DeferredTask implements Runnable {
  // 0: scroll a NestedScrollView, 1: dispatch an audio focus change
  public final int kind;
  public final int value;
  public final Object target;

  @Override
  public final void run() {
    switch (kind) {
      case 0: {
        int offset = this.value;
        NestedScrollView scrollView = (NestedScrollView) this.target;
        // Zero is not used as an offset; it switches to the direction call instead.
        if (offset == 0) {
          // 130 == View.FOCUS_DOWN
          scrollView.q(130);
        } else {
          scrollView.B(0, offset);
        }
        return;
      }
      default: {
        d9.c_2.a_2 focusListener = (d9.c_2.a_2) this.target;
        int focusChange = this.value;
        d9.c_2 manager = focusListener.this$0;
        // Values follow AudioManager: 1 gain, -1 loss, -2 transient loss, -3 transient loss that
        // may duck.
        if (focusChange != -3 && focusChange != -2) {
          if (focusChange != -1) {
            if (focusChange != 1) {
              Log.w("AudioFocusManager", "Unknown focus change type: " + focusChange);
            } else {
              manager.d(1);
              manager.b(1);
            }
          } else {
            manager.b(-1);
            manager.a();
          }
        } else {
          // A duckable loss joins the -2 handling only when attributes exist with a equal to 1;
          // otherwise d(3) is applied and the method returns.
          if (focusChange != -2) {
            f9.d_2 attributes = manager.d;
            if (attributes == null || attributes.a != 1) {
              manager.d(3);
              return;
            }
          }
          manager.b(0);
          manager.d(2);
        }
        return;
      }
    }
  }

  public DeferredTask(final int value, final NestedScrollView target) {
    this.kind = 0;
    this.value = value;
    this.target = target;
  }

  public DeferredTask(final d9.c_2.a_2 target, final int value) {
    this.kind = 1;
    this.target = target;
    this.value = value;
  }
}
