package localization

import android.content.Context
import java.util.Locale

/**
 * Country names for the breach lists: a country given as an ISO code or by its name in the source
 * region's English is named in the language the app runs in.
 */
class CountryTranslator(private val context: Context) {

    /** Null when no country matches [country]. */
    fun translate(country: String, sourceRegion: String): String? {
        val source = Locale("en", sourceRegion.uppercase(Locale.ROOT))
        val match = Locale.getISOCountries().firstOrNull {
            it.equals(country, ignoreCase = true) ||
                Locale("", it).getDisplayCountry(source).equals(country, ignoreCase = true)
        } ?: return null
        return Locale("", match).getDisplayCountry(context.resources.configuration.locales[0])
    }
}
