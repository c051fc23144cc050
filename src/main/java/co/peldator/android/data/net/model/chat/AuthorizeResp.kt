/*
 * Gson model of an authorize response carrying an access token and three API URLs, each left null
 * if the JSON omits it.
 */
package co.peldator.android.data.net.model.chat

import com.google.gson.annotations.SerializedName

data class AuthorizeResp(
    @SerializedName("access_token")
    val accessToken: String? = null,
    @SerializedName("history_api_url")
    val historyApiUrl: String? = null,
    @SerializedName("create_room_api_url")
    val createRoomApiUrl: String? = null,
    @SerializedName("latest_room_api_url")
    val latestRoomApiUrl: String? = null
)
