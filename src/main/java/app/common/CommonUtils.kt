package app.common

import java.io.IOException
import kotlinx.coroutines.delay

/**
 * This makes at most `times` attempts and retries only on IOException. For example, with a delay
 * of 100 and factor 2, it waits 100, 200, 400, capped at maxDelay.
 */
internal suspend inline fun <T> retryIO(
    times: Int,
    initialDelay: Long,
    maxDelay: Long,
    factor: Double,
    crossinline block: suspend () -> T
): T {

    var currentDelay = initialDelay

    repeat(times - 1) {
        try {
            return block()
        } catch (e: IOException) {
            // you can log an error here and/or make a more finer-grained
            // analysis of the cause to see if retry is needed
        }
        delay(currentDelay)
        currentDelay =
            (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }

    return block() // last attempt
}
