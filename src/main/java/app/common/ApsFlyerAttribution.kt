/*
 * Mutable pair holding the altk token and the cbt category string.
 */
package app.common

data class ApsFlyerAttribution(
    var token: String,
    var cbt: String
)
