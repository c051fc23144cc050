/*
 * Response holding one nullable affid string, left null when the key is missing.
 */
package co.peldator.android.data.net.model

import com.google.gson.annotations.SerializedName

data class GetAffidResp(
    @field:SerializedName("affid") val affid: String? = null
)
