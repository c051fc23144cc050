/*
 * Lets one handler serve many views. Each listener carries a fixed index and, on click, passes
 * that index together with the clicked view to the shared handler, which uses it to tell the
 * sources apart.
 */
package app.deferred;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
  public final IndexedClickHandler handler;
  public final int index;

  public IndexedClickListener(final IndexedClickHandler handler, final int index) {
    this.handler = handler;
    this.index = index;
  }

  @Override
  public final void onClick(final View view) {
    this.handler.onIndexedClick(this.index, view);
  }

  public interface IndexedClickHandler {
    void onIndexedClick(int index, View view);
  }
}
