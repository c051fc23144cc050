/*
 * Editor-action listener for the password field: it calls a.Z on any action and never consumes the
 * action.
 */
package co.peldator.android.ui.auth.login

import android.view.KeyEvent
import android.widget.TextView
import x.n.a

object EditorDoneListener: TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {

        a.Z(v)
        return false
    }

}
