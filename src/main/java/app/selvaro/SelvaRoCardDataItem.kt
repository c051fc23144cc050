package app.selvaro

import co.peldator.android.ui.selvaro.CardColor
import co.peldator.android.ui.selvaro.CardType

data class SelvaRoCardDataItem(
    val cardType: CardType,
    val threatsFound: Int = 1,
) {
    /**
     * Severity comes only from cardType; threatsFound never changes the color.
     */
    fun getSeverity(): CardColor {
        return cardType.toSeverity()
    }

    /** The names the resolution-centre view model and screens use. */
    val type get() = cardType
    val count get() = threatsFound
}
