package app.common

import java.util.concurrent.TimeUnit

object UpdateConstants {
    /**
     * Works out to 168.
     */
    val weekInHours = TimeUnit.DAYS.toHours(7)
    val defaultUnit = TimeUnit.HOURS
    val hoursUnit = defaultUnit
}
