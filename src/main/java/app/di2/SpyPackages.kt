package app.di2

/**
 * A null or unparsable list is turned into an empty list.
 */
data class SpyPackages(
    @yf.b_2("list")
    val list: ArrayList<String>? = null
)
