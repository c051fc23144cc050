/*
 * Deferred work that scrolls a NestedScrollView by an offset fixed when the task is built.
 */
package app.player;

import androidx.core.widget.NestedScrollView;

/**
 * Runnable run later; kind 0 scrolls a scroll view.
 */
public final class DeferredTask implements Runnable {
  // 0: scroll a NestedScrollView
  public final int kind;
  public final int value;
  public final Object target;

  @Override
  public final void run() {
    // The constructor always sets kind 0; no other kind runs anything.
    switch (kind) {
      case 0: {
        int offset = this.value;
        NestedScrollView scrollView = (NestedScrollView) this.target;
        // An offset of 0 jumps to the bottom. Any other value scrolls smoothly by that many pixels
        // from the current position, upward when negative.
        if (offset == 0) {
          // 130 == View.FOCUS_DOWN
          scrollView.fullScroll(130);
        } else {
          scrollView.smoothScrollBy(0, offset);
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
}
