package app.breach.model

/**
 * State of one breach; stored by ordinal in breachInfo.status, sent to the server as [asString].
 */
enum class BreachStatus {
    NEW, SEEN, FIXED, ARCHIVED;

    fun asString(): String = name.lowercase()
}
