/*
 * Gson model with eight nullable properties that default to null, so a missing key is left null
 * rather than failing the parse.
 */
package co.peldator.android.data.net.model.chat

import com.google.gson.annotations.SerializedName

/**
 * The isOpened property is filled only from the JSON key "IsOpened" with a capital I, because Gson
 * matches names case-sensitively.
 */
data class LatestRoomResp(

        @SerializedName("clientId")
        val clientId: String? = null,

        @SerializedName("post")
        val post: String? = null,

        @SerializedName("get")
        val get: String? = null,

        @SerializedName("IsOpened")
        val isOpened: Boolean? = null,

        @SerializedName("publicProfile")
        val publicProfile: String? = null,

        @SerializedName("history")
        val history: String? = null,

        @SerializedName("setRating")
        val setRating: String? = null,

        @SerializedName("room")
        val room: String? = null
)
