package login

import android.view.KeyEvent
import android.widget.TextView
import co.peldator.android.ui.auth.login.v3.LoginEmailPassFragment
import co.peldator.android.ui.auth.login.v3.*

/** "Next" on the e-mail field moves on to the password once an e-mail is typed. */
class EmailEditorActionHandler(private val fragment: LoginEmailPassFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (fragment.viewModel.emailField.isBlank()) return false
        fragment.bind.passwordEdit.requestFocus()
        return true
    }
}
