package app.di2

/**
 * A null list here means the caller keeps its default order.
 */
data class FeaturesOrder(
    @yf.b_2("features")
    val features: ArrayList<String>? = null
)
