package model

/**
 * Whether the user chose to ignore an infected item (InfectedItemAttributes table).
 */
data class IgnoreEntry(
    @JvmField val packageName: String,
    @JvmField val ignored: Boolean
)
