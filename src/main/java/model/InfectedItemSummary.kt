package model

/**
 * An infected item with its ignore entry, null when it has none.
 */
data class InfectedItemSummary(
    @JvmField val item: MessageBatch,
    @JvmField val ignoreEntry: IgnoreEntry?
)
