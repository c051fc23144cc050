package app.network

import app.common.LogoutHandler
import app.net.TokenStore
import co.peldator.android.BuildConfig
import co.peldator.android.data.net.model.RefreshTokenResp
import com.google.gson.Gson
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import retrofit2.Invocation
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit client of the backend. Each request gets the credential its method's
 * Requires* annotation names. A 401 on an access-token request renews the tokens once with the
 * refresh token and repeats the request; when the server refuses the refresh token the user is
 * logged out (tokens and data cleared, login screen opened).
 */
class RetrofitBuilder(private val tokenStore: TokenStore, private val logoutHandler: LogoutHandler) {

    /**
     * longPolling gives the chat poller a read timeout longer than the server's 30 s hold.
     */
    fun getRetrofit(longPolling: Boolean = false): Retrofit {
        val client = OkHttpClient.Builder()
            .readTimeout(if (longPolling) 60L else 30L, TimeUnit.SECONDS)
            .addInterceptor(Interceptor { chain -> authorize(chain) })
            .addInterceptor(Backend.interceptor)
            .build()
        return Retrofit.Builder()
            .baseUrl(Backend.baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private fun authorize(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val method = request.tag(Invocation::class.java)?.method() ?: return chain.proceed(request)
        val builder = request.newBuilder()
        when {
            method.isAnnotationPresent(RequiresAccessToken::class.java) -> builder.bearer(tokenStore.accessToken)
            method.isAnnotationPresent(RequiresRefreshToken::class.java) -> builder.bearer(tokenStore.refreshToken)
            method.isAnnotationPresent(RequiresVerificationCode::class.java) -> builder.bearer(tokenStore.refreshToken)
            method.isAnnotationPresent(RequiresChatAccess::class.java) -> builder.bearer(tokenStore.chatToken)
            method.isAnnotationPresent(RequiresApiKey::class.java) -> builder.header(API_KEY_HEADER, API_KEY)
        }
        val sentToken = tokenStore.accessToken
        val response = chain.proceed(builder.build())
        if (response.code != 401 || !method.isAnnotationPresent(RequiresAccessToken::class.java)) return response
        // the 401 is kept in memory and closed before the next call on this chain
        val refused = response.newBuilder().body(response.peekBody(Long.MAX_VALUE)).build()
        response.close()
        val renewed = synchronized(this) {
            // another request may have renewed the tokens meanwhile; a request sent without a
            // token (not signed in yet) renews nothing and logs nobody out
            tokenStore.accessToken != sentToken || (sentToken.isNotEmpty() && refreshTokens(chain))
        }
        if (!renewed) return refused
        return chain.proceed(request.newBuilder().bearer(tokenStore.accessToken).build())
    }

    /**
     * PATCH /v1/user/token with the refresh token. Saves the new pair and returns true; logs out on
     * a 401 or 403 (refresh token refused) and returns false on any other failure.
     */
    private fun refreshTokens(chain: Interceptor.Chain): Boolean {
        val url = Backend.baseUrl.toHttpUrl().resolve("/v1/user/token")!!
        val refresh = Request.Builder().url(url).patch(ByteArray(0).toRequestBody())
            .bearer(tokenStore.refreshToken).build()
        chain.proceed(refresh).use { resp ->
            val body = resp.body?.string()?.takeIf { resp.isSuccessful }?.let { Gson().fromJson(it, RefreshTokenResp::class.java) }
            if (!body?.accessToken.isNullOrEmpty() && !body?.refreshToken.isNullOrEmpty()) {
                tokenStore.saveTokens(body!!.accessToken!!, body.refreshToken!!)
                return true
            }
            if (resp.code == 401 || resp.code == 403) {
                tokenStore.clearTokens()
                logoutHandler.onClearAllData()
                logoutHandler.openLoginScreen()
            }
            return false
        }
    }

    private fun Request.Builder.bearer(token: String) = header("Authorization", "Bearer $token")

    companion object {
        const val API_KEY_HEADER = "X-Api-Key"
        /** The app identifies itself to the backend by its application id. */
        const val API_KEY = BuildConfig.APPLICATION_ID
    }
}
