/*
 * Declares the two VPN endpoints, both access-token marked: server bundles filtered by a
 * technology query value, and the user's service credentials.
 */
package app.net

import app.network.RequiresAccessToken
import co.peldator.android.data.net.model.vpn.GetUserBundlesResp
import co.peldator.android.data.net.model.vpn.GetUserCredsResp
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface VpnApi {
    /**
     * The technology string goes out unchanged as the technology query parameter.
     */
    @GET("/v1/vpn/server/bundle")
    @RequiresAccessToken
    suspend fun getVpnBundles(@Query("technology") technology: String): Response<GetUserBundlesResp>

    @GET("/v1/vpn/user/service/credentials")
    @RequiresAccessToken
    suspend fun getVpnCredentials(): Response<GetUserCredsResp>
}
