package app.analytics

import java.util.Locale

enum class SectionType {
    IDENTITY,
    NETWORK,
    BROWSING,
    DEVICE;

    /**
     * Lowercases the name, e.g. NETWORK gives "network".
     */
    override fun toString() = name.lowercase(Locale.ROOT)
}
