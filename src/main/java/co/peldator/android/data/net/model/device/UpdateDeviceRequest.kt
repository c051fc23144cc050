package co.peldator.android.data.net.model.device

import yf.b_2

/**
 * Every field is a nullable var defaulting to null, so an instance can be built empty and filled
 * in afterwards.
 */
data class UpdateDeviceRequest(
    @field:b_2("language_code")
    var languageCode: String? = null,
    @field:b_2("country_code")
    var countryCode: String? = null,
    @field:b_2("device_id")
    var deviceId: String? = null,
    @field:b_2("device_model")
    var deviceModel: String? = null,
    @field:b_2("system_name")
    var systemName: String? = null,
    @field:b_2("system_version")
    var systemVersion: String? = null,
    @field:b_2("timezone_id")
    var timezoneId: String? = null,
    @field:b_2("token")
    var token: String? = null
)
