package co.peldator.android.data.net.model

import yf.b_2

/**
 * affid defaults to null, so an instance can carry no value.
 */
data class GetAffidResp(
    @field:b_2("affid") val affid: String? = null
)
