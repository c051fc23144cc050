/*
 * Watches the code field of IdtgEmailVerificationFragment. When exactly four characters are
 * present, it asks IdtgVM to verify against the stored email and then requests a new layout pass
 * of the fragment's view.
 */
package co.peldator.android.ui.dashboard.identity.idtg

import android.text.Editable
import android.text.TextWatcher
import app.player.postLayout

class IdtgEmailVerificationTextWatcher(
    private val idtgViewModel: IdtgVM,
    private val fragment: IdtgEmailVerificationFragment,
    private val emailId: String
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // Verification starts once the full four-character code is entered
        if (s != null && s.length == 4) {
            idtgViewModel.verifyEmailWithCode(fragment.bind.errorText ?: "", emailId)
            // requireView throws if the fragment has no view, so this must only run while the
            // screen is shown.
            fragment.requireView().postLayout()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

}
