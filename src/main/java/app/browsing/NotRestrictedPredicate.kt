package app.browsing

import vpn.model.VpnCity

object NotRestrictedPredicate {
    /**
     * A city counts as not restricted exactly when it is not connected.
     */
    fun notRestricted(it: VpnCity): Boolean = !it.connected
}
