/*
 * Turns a keyboard submit into a delayed callback for an EditText. Go, Send or Done actions, or an
 * Enter key press, schedule onSubmit 100 ms later and consume the event.
 */
package app.player;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

public final class EditorEnterListener implements TextView.OnEditorActionListener {
  public final boolean enterSubmits;
  public final EditText editText;
  public final kotlin.jvm.functions.Function0<kotlin.Unit> onSubmit;

  public EditorEnterListener(final boolean enterSubmits, final EditText editText, final kotlin.jvm.functions.Function0<kotlin.Unit> onSubmit) {
    this.enterSubmits = enterSubmits;
    this.editText = editText;
    this.onSubmit = onSubmit;
  }

  @Override
  public final boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
    boolean b;
    // actionId 2, 4 and 6 are EditorInfo's GO, SEND and DONE. Key code 66 with action 0 is Enter
    // going down, so the matching key-up does not submit a second time.
    if ((actionId == 2 || actionId == 4 || actionId == 6) | (keyEvent != null && keyEvent.getKeyCode() == 66 && keyEvent.getAction() == 0)) {
      if (!this.enterSubmits) {
        // When enterSubmits is false, the field also gets postLayout before the submit is
        // scheduled.
        AppExtensionsKt.postLayout(this.editText);
      }
      this.editText.postDelayed(new RunnableAction(this.onSubmit), 100L);
      b = true;
    }
    else {
      // Returning false leaves every other action to its default handling.
      b = false;
    }
    return b;
  }
}
