/*
 * Joins the per-feature card lists into one new list in a fixed order: antivirus, email,
 * antispyware, Instagram, then VPN, with nothing filtered or sorted.
 */
package app.selvaro

class CombineCardsSuspend {
    suspend operator fun invoke(
        antivirusCards: List<Any?>,
        emailCards: List<Any?>,
        antispywareCards: List<Any?>,
        instagramCards: List<Any?>,
        vpnCards: List<Any?>,
    ): List<Any?> {
        // A fresh list is filled, so none of the input lists is changed.
        return mutableListOf<Any?>().apply {
            addAll(antivirusCards)
            addAll(emailCards)
            addAll(antispywareCards)
            addAll(instagramCards)
            addAll(vpnCards)
        }
    }
}
