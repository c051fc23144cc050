/*
 * Gson model of an agent profile read from snake_case JSON keys such as customers_helped and
 * photo_url; every field is nullable, so callers must handle missing values.
 */
package co.peldator.android.data.net.model.chat

import com.google.gson.annotations.SerializedName

/**
 * Gson parses customersHelped as an Int and ratingScore as a Float and throws on non-numeric JSON
 * there.
 */
data class AgentPublicProfile(
    @SerializedName("customers_helped") val customersHelped: Int? = null,
    @SerializedName("superpowers") val superpowers: String? = null,
    @SerializedName("tip_for_security") val tipForSecurity: String? = null,
    @SerializedName("photo_url") val photoUrl: String? = null,
    @SerializedName("public_name") val publicName: String? = null,
    @SerializedName("rating_score") val ratingScore: Float? = null,
    @SerializedName("hobby") val hobby: String? = null
)
