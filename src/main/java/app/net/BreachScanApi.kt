/*
 * Declares the scan-item endpoints: listing and adding items, running a scan, deleting an item,
 * verifying an email by code, and reading or changing breach status. Every method carries
 * RequiresAccessToken. Apart from listing and adding, each call names one item by a scanItemId
 * that Retrofit substitutes into the path.
 */
package app.net

import app.network.RequiresAccessToken
import co.peldator.android.data.net.model.idtg.AddScanItemRequest
import co.peldator.android.data.net.model.idtg.AddScanItemResponse
import co.peldator.android.data.net.model.idtg.BreachInfoResponse
import co.peldator.android.data.net.model.idtg.ChangeBreachStatusRequest
import co.peldator.android.data.net.model.idtg.ScanResponse
import co.peldator.android.data.net.model.idtg.VerifyEmailRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Breach scan and verification (idtg) endpoints.
 */
interface BreachScanApi {
    @GET("/v1/idtg/scan-item")
    @RequiresAccessToken
    suspend fun getScanItems(): Response<List<ScanResponse>>

    @POST("/v1/idtg/scan-item")
    @RequiresAccessToken
    suspend fun addScanItem(@Body request: AddScanItemRequest): Response<AddScanItemResponse>

    /**
     * A POST with no body, so the path id is the only input; the result is one ScanResponse, the
     * type getScanItems returns as a list.
     */
    @POST("/v1/idtg/scan-item/{scanItemId}/scan")
    @RequiresAccessToken
    suspend fun scanItem(@Path("scanItemId") scanItemId: String): Response<ScanResponse>

    /**
     * Posts to the verify subpath beneath the route that requestVerificationCode uses, sending the
     * code in a VerifyEmailRequest body.
     */
    @POST("/v1/idtg/scan-item/{scanItemId}/verification-code/verify")
    @RequiresAccessToken
    suspend fun verifyEmailCode(
        @Path("scanItemId") scanItemId: String,
        @Body request: VerifyEmailRequest,
    ): Response<Void>

    @DELETE("/v1/idtg/scan-item/{scanItemId}")
    @RequiresAccessToken
    suspend fun deleteScanItem(@Path("scanItemId") scanItemId: String): Response<Void>

    /**
     * Shares its path with getBreachInfo; PATCH with a body changes a status, while GET lists the
     * breaches.
     */
    @PATCH("/v1/idtg/scan-item/{scanItemId}/breach")
    @RequiresAccessToken
    suspend fun changeBreachStatus(
        @Path("scanItemId") scanItemId: String,
        @Body request: ChangeBreachStatusRequest,
    ): Response<Void>

    @GET("/v1/idtg/scan-item/{scanItemId}/breach")
    @RequiresAccessToken
    suspend fun getBreachInfo(@Path("scanItemId") scanItemId: String): Response<List<BreachInfoResponse>>

    /**
     * A bodiless POST to the verification-code route whose verify subpath verifyEmailCode uses.
     */
    @POST("/v1/idtg/scan-item/{scanItemId}/verification-code")
    @RequiresAccessToken
    suspend fun requestVerificationCode(@Path("scanItemId") scanItemId: String): Response<Void>
}
