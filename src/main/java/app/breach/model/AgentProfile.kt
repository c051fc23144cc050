package app.breach.model

/**
 * The support agent shown in the chat header.
 */
data class AgentProfile(
    @JvmField val name: String?,
    @JvmField val avatar: String?,
    @JvmField val headline: String?,
    @JvmField val subtitle: String?,
    @JvmField val details: String?,
    @JvmField val customersHelped: Int,
    @JvmField val rating: Float
) {
    fun hasRating(): Boolean = rating > 0f
}
