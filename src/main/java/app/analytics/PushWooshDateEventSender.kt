/*
 * Posts a Pushwoosh in-app event stamped with the current date and tries up to four times. Each
 * attempt logs, then suspends until the Pushwoosh callback reports the outcome through a
 * continuation. Success returns at once, and failure waits five seconds before the next try.
 */
package app.analytics

import app.core.Logger2
import com.pushwoosh.exception.PushwooshException
import com.pushwoosh.function.Callback
import com.pushwoosh.function.Result
import com.pushwoosh.inapp.InAppManager
import com.pushwoosh.tags.TagsBundle
import java.util.Date
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.delay

object PushWooshDateEventSender {

    suspend fun trackEventWithDate(
        eventName: String
    ) {
        repeat(4) { attempt ->
            Logger2.withTag("PushWooshEventTracker").recordException(
                "try to send event $eventName",
                true
            )

            // The coroutine stays suspended until the callback runs, and the callback must run
            // only once, since resuming a continuation twice throws.
            val isSuccess = suspendCoroutine<Boolean> { continuation ->
                InAppManager.getInstance().postEvent(
                    eventName,
                    TagsBundle.Builder()
                        .putDate(
                            "date",
                            Date()
                        ).build(),
                    PushWooshSendCallback(continuation)
                )
            }

            if (isSuccess) {
                return
            } else {
                // The pause also follows the fourth failure, after which the function returns
                // normally, so callers cannot tell a sent event from an unsent one.
                delay(timeMillis = 5_000L)
            }
        }
    }

    private class PushWooshSendCallback<T, E : PushwooshException>(
        private val continuation: Continuation<Boolean>
    ) : Callback<T, E> {

        override fun process(result: Result<T, E>) {
            continuation.resume(result.isSuccess)
        }
    }
}
