package countrypicker

import android.view.View
import androidx.annotation.LayoutRes
import unnamed.CountryPickerDialog
import validation.PhoneInputValidator

/** Opens the country picker; the picked country goes to the phone number field. */
class CountryPickerClickListener(
    private val validator: PhoneInputValidator,
    @LayoutRes private val itemLayout: Int,
    private val searchable: Boolean,
    private val host: CountryPickerDialog.Host,
) : View.OnClickListener {
    override fun onClick(view: View) {
        CountryPickerDialog(host, itemLayout, searchable).show(view.context, CountryCatalog.countryItems) {
            validator.selectCountry(it, updateInput = true)
        }
    }
}
