/*
 * Names the five categories a card can be grouped under.
 */
package co.peldator.android.ui.selvaro

enum class CardCategory {
    IDTG, ANTIVIRUS, ANTISPYWARE, INSTAGRAM, VPN;
}
