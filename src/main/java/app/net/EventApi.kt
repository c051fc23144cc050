/*
 * Posts analytics events as raw Gson JsonObject bodies and fetches an affiliate id, both through
 * absolute URLs outside the base URL and without marker annotations.
 */
package app.net

import co.peldator.android.data.net.model.GetAffidResp
import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface EventApi {
    @POST("https://event.vendor.example/event")
    suspend fun sendEvent(@Body request: JsonObject): Response<Void>

    @GET("https://vendor.example/link/3eb2fdcc-d177-11ea-82d9-127369ec21d1?getaffid&noguid")
    suspend fun getAffiliateId(): Response<GetAffidResp>
}
