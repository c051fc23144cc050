package app.selvaro

import co.peldator.android.ui.selvaro.CardColor
import co.peldator.android.ui.selvaro.CardType

data class SelvaRoCardDataItem(
    val type: CardType,
    val count: Int = 1,
) {
    /**
     * Severity comes only from cardType; threatsFound never changes the color.
     */
    fun getSeverity(): CardColor {
        return type.toSeverity()
    }
}
