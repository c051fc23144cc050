/*
 * Fetches chat messages from a full URL supplied at call time through @Url and sends the timeout
 * as the X-Chat-Max-Timeout header; the polling loop passes the chat token and "30".
 */
package app.net

import app.network.RequiresChatAccess
import co.peldator.android.data.net.model.chat.ChatMassageResp
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface ChatMessagesApi {
    @GET
    @RequiresChatAccess
    suspend fun fetchChatMessages(
        @Url url: String,
        @Header("X-Chat-Max-Timeout") maxTimeout: String,
    ): Response<List<ChatMassageResp>>
}
