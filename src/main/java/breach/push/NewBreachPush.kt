/*
 * Gson model for a new-breach push payload; a JSON key that is missing leaves its field null.
 */
package breach.push

import com.google.gson.annotations.SerializedName

data class NewBreachPush(
    @SerializedName("breach_ids") val breachIds: List<String>? = null,
    @SerializedName("scan_item_id") val scanItemId : String? = null,
    @SerializedName("message") val message : String? = null,
    @SerializedName("title") val title : String?  = null
)
