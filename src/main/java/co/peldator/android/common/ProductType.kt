/*
 * Lists the product kinds the app tells apart: NONE, ANTIVIRUS and IDTG.
 */
package co.peldator.android.common

enum class ProductType{
    NONE,
    ANTIVIRUS,
    IDTG
}
