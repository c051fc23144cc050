/*
 * Allows ASCII letters, digits, space, code 0 and codes 192 and above; all other codes below 192
 * are rejected.
 */
package app.player

import android.text.LoginFilter

class GmailUsernameFilter : LoginFilter.UsernameFilterGMail() {
    override fun isAllowed(c: Char): Boolean {
        return !(c.toInt() in 1..31 || c.toInt() in 33..47 || c.toInt() in 58..64 || c.toInt() in 91..96 || c.toInt() in 123..191)
    }
}
