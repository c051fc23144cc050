package co.peldator.android.data.net.model

import yf.b_2

/**
 * Every field defaults to null, so callers must handle each one being unset.
 */
data class ForceUpdateResp(
    @field:b_2("mandatory_update_subtitle") val mandatoryUpdateSubtitle: String? = null,
    @field:b_2("mandatory_update_title") val mandatoryUpdateTitle: String? = null,
    @field:b_2("min_supported_version") val minSupportedVersion: String? = null,
    @field:b_2("update_available") val updateAvailable: Boolean? = null
)
