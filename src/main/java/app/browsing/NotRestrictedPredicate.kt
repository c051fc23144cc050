/*
 * Accepts a VpnCity only when its connected flag is false.
 */
package app.browsing

import vpn.model.VpnCity

object NotRestrictedPredicate : (VpnCity) -> Boolean {
    override fun invoke(it: VpnCity): Boolean = !it.connected
}
