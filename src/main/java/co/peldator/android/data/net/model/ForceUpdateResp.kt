/*
 * Response carrying update prompt text, a minimum supported version string and an update flag;
 * every field is nullable and defaults to null, so missing JSON keys stay null.
 */
package co.peldator.android.data.net.model

import com.google.gson.annotations.SerializedName

data class ForceUpdateResp(
    @field:SerializedName("mandatory_update_subtitle") val mandatoryUpdateSubtitle: String? = null,
    @field:SerializedName("mandatory_update_title") val mandatoryUpdateTitle: String? = null,
    @field:SerializedName("min_supported_version") val minSupportedVersion: String? = null,
    @field:SerializedName("update_available") val updateAvailable: Boolean? = null
)
