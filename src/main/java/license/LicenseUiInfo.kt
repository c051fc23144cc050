/*
 * Carries the texts and flags the license screen shows; the alias makes LicenseUIInfo and
 * LicenseUiInfo the same type.
 */
package license

import co.peldator.android.common.RatingPrompt

typealias LicenseUIInfo = LicenseUiInfo

data class LicenseUiInfo(
    val title: String,
    val subtitle: String,
    val button: String,
    val isExpired: Boolean,
    val isTrial: Boolean,
    val isPaid: Boolean,
    val isVerified: Boolean = true,
    val partner: RatingPrompt,
    val isGoogleSubscription: Boolean = false,
    val isCCRequiredTrial: Boolean = false,
) {
    /**
     * Any prompt value other than NO counts as having a partner.
     */
    fun hasPartner(): Boolean = partner != RatingPrompt.NO
}
