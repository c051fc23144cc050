/*
 * Gson request body carrying one optional device_id value.
 */
package co.peldator.android.data.net.model.device

import com.google.gson.annotations.SerializedName

data class AttachDeviceRequest(

	@SerializedName("device_id")
	val deviceId: String? = null
)
