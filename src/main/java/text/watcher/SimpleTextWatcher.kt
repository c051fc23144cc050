/*
 * Text watcher with empty before and after callbacks, leaving subclasses to implement
 * onTextChanged.
 */
package text.watcher

import android.text.Editable
import android.text.TextWatcher

abstract class SimpleTextWatcher : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {}

    override fun beforeTextChanged(cs: CharSequence?, start: Int, count: Int, after: Int) {}
}
