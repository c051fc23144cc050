package model

/**
 * One infected app or file (infectedItem table): path is the packageName column, a package name
 * for an app and a file path for a file.
 */
data class MessageBatch(
    @JvmField val path: String,
    @JvmField val type: ItemType,
    @JvmField val infectionType: InfectionType
)
