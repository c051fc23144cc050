package enable2fa

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import countrypicker.CountryInfo

/** Puts the country's dial code into the empty phone number field when it takes focus. */
class OnFocusChangeCountry(private val fragment: Fragment, private val selectedCountry: CountryInfo) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        val edit = view as? EditText ?: return
        if (hasFocus && edit.text.isNullOrEmpty() && fragment.isAdded) {
            edit.setText("+" + selectedCountry.extension)
            edit.setSelection(edit.length())
        }
    }
}
