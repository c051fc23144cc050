package breach.push

import yf.b_2

/**
 * Every field defaults to null, so a payload may omit any key.
 */
data class NewBreachPush(
    @b_2("breach_ids") val breachIds: List<String>? = null,
    @b_2("scan_item_id") val scanItemId : String? = null,
    @b_2("message") val message : String? = null,
    @b_2("title") val title : String?  = null
)
