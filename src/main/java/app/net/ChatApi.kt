/*
 * Declares a Retrofit service for a chat backend: one form call authorizes a device, and the
 * others read or write a chat room. Every room call takes its full request address through @Url,
 * so the caller builds that address and the parameter named roomId carries it. All calls are
 * suspend functions returning Response, so HTTP error statuses come back as values to inspect
 * rather than as exceptions.
 */
package app.net

import app.network.RequiresChatAccess
import co.peldator.android.data.net.model.chat.AgentPublicProfile
import co.peldator.android.data.net.model.chat.AuthorizeResp
import co.peldator.android.data.net.model.chat.ChatMassageResp
import co.peldator.android.data.net.model.chat.CreateRoomResp
import co.peldator.android.data.net.model.chat.LatestRoomResp
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

interface ChatApi {

    /**
     * The three non-null strings are sent as one URL-encoded form body, so each field is always
     * present.
     */
    @FormUrlEncoded
    @POST("https://crm.example/chat-api/v2/lumis/authorize/")
    suspend fun authorize(
        @Field("device_id") deviceId: String, @Field("api_key") apiKey: String, @Field(
            "account_token"
        ) accountToken: String
    ): Response<AuthorizeResp>


    @RequiresChatAccess
    @GET
    suspend fun getLatestRoom(
        @Url roomId: String,
        @Query("chat_type") chatType: String,
    ): Response<LatestRoomResp>

    @RequiresChatAccess
    @FormUrlEncoded
    @POST
    suspend fun rateRoom(
        @Url roomId: String,
        @Field("rating") rating: Int,
    ): Response<Void>

    /**
     * Retrofit leaves out a form field whose value is null, so a null source or lang is simply
     * absent from the request.
     */
    @RequiresChatAccess
    @FormUrlEncoded
    @POST
    suspend fun createRoom(
        @Url roomId: String, @Field("source") source: String?,
        @Field("lang") lang: String?, @Field("chatType") chatType: String,
        @Field("version") app_version: String
    ): Response<CreateRoomResp>


    @GET
    @RequiresChatAccess
    suspend fun getAgentProfile(@Url roomId: String): Response<AgentPublicProfile>


    @GET
    @RequiresChatAccess
    suspend fun getMessages(@Url roomId: String): Response<List<ChatMassageResp>>


    @RequiresChatAccess
    @FormUrlEncoded
    @POST
    suspend fun sendMessage(
        @Url roomId: String,
        @Field("message") message: String
    ): Response<List<ChatMassageResp>>


    /**
     * Exactly eight multipart parts must be passed on every call, and the Void body means only the
     * status matters. Unlike the other room calls, it carries no RequiresChatAccess mark.
     */
    @Multipart
    @POST
    suspend fun sendLogs(
        @Url roomId: String,
        @Part part1: MultipartBody.Part,
        @Part part2: MultipartBody.Part,
        @Part part3: MultipartBody.Part,
        @Part part4: MultipartBody.Part,
        @Part part5: MultipartBody.Part,
        @Part part6: MultipartBody.Part,
        @Part part7: MultipartBody.Part,
        @Part part8: MultipartBody.Part,
    ): Response<Void>


}
