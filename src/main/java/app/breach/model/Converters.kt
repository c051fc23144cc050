package app.breach.model

import com.google.gson.Gson
import events.brokk.AnalyticEvent

/**
 * Column conversions used by the DAOs: enums are stored by ordinal, events as JSON.
 */
class Converters {
    fun fromStatus(status: BreachStatus): Int = status.ordinal

    fun toStatus(value: Int): BreachStatus = BreachStatus.values()[value]

    fun typeToInt(type: MessageType): Int = type.ordinal

    fun intToType(value: Int): MessageType = MessageType.values()[value]

    fun statusToInt(status: MessageStatus): Int = status.ordinal

    fun intToStatus(value: Int): MessageStatus = MessageStatus.values()[value]

    fun intToBodyKind(value: Int): BodyKind = BodyKind.values()[value]

    fun toEvent(json: String?): AnalyticEvent? = Gson().fromJson(json, AnalyticEvent::class.java)
}
