/*
 * Declares the Retrofit suspend endpoints for account work: remote config fetches, sign-up and the
 * several login routes, token refresh and logout, profile and consent edits, license and receipt
 * calls, and the password-reset calls. Every method returns a Retrofit Response, so HTTP error
 * statuses reach the caller as a Response to inspect rather than as an exception. The /v1
 * endpoints are told apart by which marker annotation they carry (API key, access token, refresh
 * token or verification code), while the absolute-URL calls carry none.
 */
package app.net

import app.network.RequiresAccessToken
import app.network.RequiresApiKey
import app.network.RequiresRefreshToken
import app.network.RequiresVerificationCode
import co.peldator.android.data.net.model.BillingConfigResp
import co.peldator.android.data.net.model.EmailForDesktopRequest
import co.peldator.android.data.net.model.ForceUpdateResp
import co.peldator.android.data.net.model.GetAppleUrlResp
import co.peldator.android.data.net.model.LogInRequest
import co.peldator.android.data.net.model.LogInResp
import co.peldator.android.data.net.model.LoginWithGoogleRequest
import co.peldator.android.data.net.model.LoginWithTokenRequest
import co.peldator.android.data.net.model.ReceiptRequest
import co.peldator.android.data.net.model.RefreshTokenResp
import co.peldator.android.data.net.model.reset.ForgotPasswordRequest
import co.peldator.android.data.net.model.reset.ResetPassRequest
import co.peldator.android.data.net.model.reset.VerifyCodeAuthRequest
import co.peldator.android.data.net.model.reset.VerifyCodeAuthResp
import co.peldator.android.data.net.model.signup.AutoLoginLinkRequest
import co.peldator.android.data.net.model.signup.AutoLoginLinkResp
import co.peldator.android.data.net.model.signup.SignUpRequest
import co.peldator.android.data.net.model.signup.SignUpResp
import co.peldator.android.data.net.model.user.ChangeConsentRequest
import co.peldator.android.data.net.model.user.ChangeUserNameRequest
import co.peldator.android.data.net.model.user.GetCurrentLicenseResp
import co.peldator.android.data.net.model.user.GetUserProfileResp
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface AccountApi {
    /**
     * The absolute URL makes Retrofit ignore the configured base URL, and no marker annotation is
     * attached, unlike the /v1 calls.
     */
    @GET("https://inapp.vendor.example/configs/ios/manifest.json")
    suspend fun getForceUpdateConfig(): Response<ForceUpdateResp>

    /**
     * Also absolute and unmarked; a Kotlin caller that omits from still sends it, so the request
     * ends in config.json?from=android.
     */
    @GET("https://inapp.vendor.example/configs/android/1.8.0/config.json")
    suspend fun getBillingConfig(@Query("from") from: String = "android"): Response<BillingConfigResp>

    @POST("/v1/user")
    @RequiresApiKey
    suspend fun signUp(@Body request: SignUpRequest): Response<SignUpResp>

    @POST("/v1/user/login")
    @RequiresApiKey
    suspend fun logIn(@Body request: LogInRequest): Response<LogInResp>

    @POST("/v1/auth/google-callback/soft")
    @RequiresApiKey
    suspend fun loginWithGoogle(@Body request: LoginWithGoogleRequest): Response<LogInResp>

    /**
     * Shares /v1/user/token with refreshToken, and only the verb differs (DELETE here, PATCH
     * there), both under RequiresRefreshToken; with Response<Void> the body is null, so success is
     * read from the status code alone.
     */
    @DELETE("/v1/user/token")
    @RequiresRefreshToken
    suspend fun logOut(): Response<Void>

    @PATCH("/v1/user/token")
    @RequiresRefreshToken
    suspend fun refreshToken(): Response<RefreshTokenResp>

    /**
     * GET here, PATCH in changeUserName and POST in signUp all hit /v1/user, so the HTTP verb
     * alone selects fetching, renaming or creating.
     */
    @GET("/v1/user")
    @RequiresAccessToken
    suspend fun getUserProfile(): Response<GetUserProfileResp>

    @PATCH("/v1/user")
    @RequiresAccessToken
    suspend fun changeUserName(@Body request: ChangeUserNameRequest): Response<Void>

    @PATCH("/v1/user/consents")
    @RequiresAccessToken
    suspend fun changeConsents(@Body request: ChangeConsentRequest): Response<Void>

    @POST("/v1/user/autologin")
    @RequiresAccessToken
    suspend fun requestAutoLoginLink(@Body request: AutoLoginLinkRequest): Response<AutoLoginLinkResp>

    @POST("/v1/user/app-autologin")
    @RequiresApiKey
    suspend fun loginWithToken(@Body request: LoginWithTokenRequest): Response<LogInResp>

    /**
     * Both values are required and go out as the query parameters deviceID and affid, with those
     * exact spellings.
     */
    @GET("/v1/auth/apple/url")
    @RequiresApiKey
    suspend fun getAppleLoginUrl(
        @Query("deviceID") deviceId: String,
        @Query("affid") affId: String,
    ): Response<GetAppleUrlResp>

    /**
     * Sends a POST with no body and no parameters, so the request carries nothing beyond what the
     * marker annotation adds.
     */
    @POST("/v1/nexus/asset")
    @RequiresAccessToken
    suspend fun uploadNexusAsset(): Response<Void>

    @POST("/v1/nexus/receipt")
    @RequiresAccessToken
    suspend fun sendReceipt(@Body request: ReceiptRequest): Response<Void>

    @GET("/v1/nexus/license/current")
    @RequiresAccessToken
    suspend fun getCurrentLicense(): Response<GetCurrentLicenseResp>

    @POST("/v1/verification-code/forgot-password")
    @RequiresApiKey
    suspend fun forgotPassword(@Body request: ForgotPasswordRequest): Response<Void>

    @POST("/v1/verification-code/auth")
    @RequiresApiKey
    suspend fun verifyAuthCode(@Body request: VerifyCodeAuthRequest): Response<VerifyCodeAuthResp>

    /**
     * Returns the same LogInResp type as logIn, loginWithGoogle and loginWithToken, and is the
     * only method here marked RequiresVerificationCode.
     */
    @PUT("/v1/user/password")
    @RequiresVerificationCode
    suspend fun resetPassword(@Body request: ResetPassRequest): Response<LogInResp>

    /**
     * Absolute URL on a separate host with no marker annotation, so it is sent outside the /v1
     * base URL.
     */
    @POST("https://api-ne.vendor.example/vendor-site/subscribe/")
    suspend fun subscribeDesktopEmail(@Body request: EmailForDesktopRequest): Response<Void>
}
