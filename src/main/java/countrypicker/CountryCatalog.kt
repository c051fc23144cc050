package countrypicker

import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

/** The countries libphonenumber knows, by English name, with their dial codes. */
object CountryCatalog {
    val countryItems: List<CountryPickerItem> by lazy {
        val util = PhoneNumberUtil.getInstance()
        util.supportedRegions.map { region ->
            CountryInfo(
                util.getCountryCodeForRegion(region).toString(),
                region.lowercase(Locale.ENGLISH),
                Locale("", region).getDisplayCountry(Locale.ENGLISH),
                region.uppercase(Locale.ENGLISH).map { Character.toChars(0x1F1E6 + (it - 'A')).concatToString() }.joinToString("")
            )
        }.sortedBy { it.name }
    }

    fun findByIso(iso: String): CountryInfo? = countryItems.firstOrNull { it.shortCode.equals(iso, ignoreCase = true) }
}
