/*
 * Holds the three remote values that configure the buy-offer screen.
 */
package app.buy2

data class BuyNowUIConfig(
    val title: String,
    val subtitle: String,
    val animationUrl: String
)
