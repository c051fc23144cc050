/*
 * Gson model of one chat message, with every field nullable and mapped from the same-named JSON
 * key.
 */
package co.peldator.android.data.net.model.chat

import com.google.gson.annotations.SerializedName

/**
 * datetime stays a raw string, while id and timestamp are parsed as Long values.
 */
data class ChatMassageResp(
    @SerializedName("uid")
    val uid: String? = null,
    @SerializedName("datetime")
    val datetime: String? = null,
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("body")
    val body: String? = null,
    @SerializedName("user")
    val user: String? = null,
    @SerializedName("timestamp")
    val timestamp: Long? = null
)
