/*
 * Declares the device endpoints: listing devices and attaching one to the user need the
 * access-token marker, while updateDevice carries the API-key marker.
 */
package app.net

import app.network.RequiresAccessToken
import app.network.RequiresApiKey
import co.peldator.android.data.net.model.device.AttachDeviceRequest
import co.peldator.android.data.net.model.device.GetDevicesResp
import co.peldator.android.data.net.model.device.UpdateDeviceRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.PUT

interface DeviceApi {
    @GET("/v1/device")
    @RequiresAccessToken
    suspend fun getDevices(): Response<List<GetDevicesResp>>

    @PATCH("/v1/user/attach-device")
    @RequiresAccessToken
    suspend fun attachDevice(@Body request: AttachDeviceRequest): Response<Void>

    /**
     * The PUT shares /v1/device with getDevices, while attachDevice targets a /v1/user path
     * instead.
     */
    @PUT("/v1/device")
    @RequiresApiKey
    suspend fun updateDevice(@Body request: UpdateDeviceRequest): Response<Void>
}
