/*
 * Response with a state string and a redirect URL, both nullable and null when the keys are
 * missing.
 */
package co.peldator.android.data.net.model

import com.google.gson.annotations.SerializedName

data class GetAppleUrlResp(
    @field:SerializedName("state") val state: String? = null,
    @field:SerializedName("redirect_url") val redirectUrl: String? = null
)
