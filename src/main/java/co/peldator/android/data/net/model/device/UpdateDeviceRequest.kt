/*
 * Holds device locale, identity, operating system, time zone and token for a request body, with
 * Gson writing each property under the snake_case key its SerializedName gives.
 */
package co.peldator.android.data.net.model.device

import com.google.gson.annotations.SerializedName

data class UpdateDeviceRequest(
    @field:SerializedName("language_code")
    var languageCode: String? = null,
    @field:SerializedName("country_code")
    var countryCode: String? = null,
    @field:SerializedName("device_id")
    var deviceId: String? = null,
    @field:SerializedName("device_model")
    var deviceModel: String? = null,
    @field:SerializedName("system_name")
    var systemName: String? = null,
    @field:SerializedName("system_version")
    var systemVersion: String? = null,
    @field:SerializedName("timezone_id")
    var timezoneId: String? = null,
    @field:SerializedName("token")
    var token: String? = null
)
