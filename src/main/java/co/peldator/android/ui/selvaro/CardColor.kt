/*
 * Three card colours, with a helper that tests for WHITE.
 */
package co.peldator.android.ui.selvaro

enum class CardColor {
    RED, ORANGE, WHITE;

    fun white() = this == WHITE

}
