package app.analytics

import java.util.Locale

enum class SectionType {
    IDENTITY,
    NETWORK,
    BROWSING,
    DEVICE;

    /**
     * Lowercases with the default locale, e.g. NETWORK gives "network".
     */
    override fun toString() = name.lowercase(Locale.getDefault())
}
