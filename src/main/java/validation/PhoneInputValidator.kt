package validation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout
import com.google.i18n.phonenumbers.PhoneNumberUtil
import countrypicker.CountryCatalog
import countrypicker.CountryInfo
import countrypicker.CountryPickerItem
import java.util.Locale

/**
 * The phone number field of the two-factor screen: its country (the flag in the start icon, and
 * the dial code the number starts with) and whether the number is a valid one (libphonenumber).
 */
class PhoneInputValidator(private val context: Context) {
    private val util = PhoneNumberUtil.getInstance()

    var textInputLayout: TextInputLayout? = null
    val countries = CountryCatalog
    var selectedCountry: CountryInfo? = null
        private set

    /** The flag follows the dial code as the number is typed. */
    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            val region = runCatching { util.getRegionCodeForNumber(util.parse(s, null)) }.getOrNull() ?: return
            val country = countries.findByIso(region) ?: return
            if (country != selectedCountry) selectCountry(country, updateInput = false)
        }
    }

    /** Shows [item]'s flag; with [updateInput] the field starts over with its dial code. */
    fun selectCountry(item: CountryPickerItem, updateInput: Boolean) {
        selectedCountry = item
        val layout = textInputLayout ?: return
        layout.startIconDrawable = flagIcon(item.flag)
        layout.startIconContentDescription = item.name
        if (updateInput) {
            layout.editText?.setText("+" + item.extension)
            layout.editText?.setSelection(layout.editText?.length() ?: 0)
        }
    }

    fun getPhoneNumber(): String = textInputLayout?.editText?.text?.toString().orEmpty()

    /** Whether [number] is a valid number, of the selected country unless it starts with a dial code. */
    fun isValid(number: String): Boolean = runCatching {
        util.isValidNumber(util.parse(number, selectedCountry?.shortCode?.uppercase(Locale.ENGLISH)))
    }.getOrDefault(false)

    /** An example mobile number of the country, written as dialled from abroad; [number] when there is none. */
    fun buildPhoneNumber(number: String, countryShortCode: String): String {
        val example = util.getExampleNumberForType(countryShortCode.uppercase(Locale.ENGLISH), PhoneNumberUtil.PhoneNumberType.MOBILE)
            ?: return number
        return util.format(example, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
    }

    private fun flagIcon(flag: String): BitmapDrawable {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 48f }
        val bitmap = Bitmap.createBitmap(paint.measureText(flag).toInt().coerceAtLeast(1), 60, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawText(flag, 0f, 48f, paint)
        return BitmapDrawable(context.resources, bitmap)
    }
}
