/*
 * Holds a JSON object parsed by Gson into nine nullable properties, each keyed by @SerializedName
 * to the same name; a key absent from the JSON leaves its property at the null default, so every
 * value needs a null check.
 */
package co.peldator.android.data.net.model.chat

import com.google.gson.annotations.SerializedName

data class CreateRoomResp(

        @SerializedName("clientId")
        val clientId: String? = null,

        @SerializedName("post")
        val post: String? = null,

        @SerializedName("isRestored")
        val isRestored: Boolean? = null,

        @SerializedName("get")
        val get: String? = null,

        @SerializedName("publicProfile")
        val publicProfile: String? = null,

        @SerializedName("history")
        val history: String? = null,

        @SerializedName("setRating")
        val setRating: String? = null,

        @SerializedName("room")
        val room: String? = null,

        @SerializedName("status")
        val status: String? = null
)
