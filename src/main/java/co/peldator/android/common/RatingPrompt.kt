/*
 * Lists the three rating prompt values, used by name: NO, WAOO and RA.
 */
package co.peldator.android.common

enum class RatingPrompt{
    NO,
    WAOO,
    RA,
}
