/*
 * Describes one analytics event as Gson serializes it: each property maps to the JSON key in its
 * SerializedName annotation, so renaming a property leaves the wire format unchanged.
 */
package events.brokk

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Only substep, payload and step have no default and must always be given.
 */
data class AnalyticEvent (
    @SerializedName("substep")
    var substep: String,
    @SerializedName("device_id")
    var deviceId: String? = null, // Идентификатор устройства
    @SerializedName("payload")
    var payload: JsonObject,
    @SerializedName("trt")
    var trt: String? = null,
    @SerializedName("bundleid")
    var bundleid: String? = null,
    @SerializedName("step")
    val step: String,
    @SerializedName("affid")
    var affid: String? = null,
    @SerializedName("uniqid")
    var uniqid: String? = null,
    @SerializedName("prodid")
    var prodid: String? = null,
    @SerializedName("version")
    var version: String? = null,
    @SerializedName("timestamp")
    var timestamp: Double? = null

)
