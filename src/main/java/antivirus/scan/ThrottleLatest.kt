package antivirus.scan

import app.player.Ticker
import kotlinx.coroutines.selects.select

/**
 * Drop inputs received from upstream during the [timeMillis] timeframe, then take latest and pass to downstream.
 */
fun <T> throttleLatest(
    upstream: xi.e_2<T>,
    timeMillis: Long
): xi.e_2<T> {

    require(timeMillis > 0) { "period should be positive" }

    @Suppress("UNCHECKED_CAST")
    return xi.c_2(
        {
            // A private sentinel marks upstream completion, kept apart from null, which means no
            // value waits.
            val EMPTY = Any()
            // conflated channel fed with the upstream values
            val values = wi.k_2.f(this, null, -1) {
                upstream.d { o(it) }
            }
            // Holds the newest value not yet emitted; null when nothing arrived since the last
            // tick.
            var last: Any? = null
            val ticker = Ticker(timeMillis)

            while (last !== EMPTY) {
                select<Unit> {
                    values.n().invoke { result ->
                        val value = result.b()
                        if (value == null) {
                            // values channel closed: stop ticking and leave the loop
                            ticker.isStarted = false
                            ticker.ticks.a()
                            last = EMPTY
                        } else {
                            // Each new value overwrites the previous one, so only the latest in a
                            // period is emitted.
                            last = value
                            if (!ticker.isStarted) {
                                ticker.start(this@c_2)
                            }
                        }
                    }
                    ticker.ticks.m().invoke {
                        val value = last
                        if (value != null) {
                            // Cleared before emitting so the same value is not sent again on the
                            // next tick.
                            last = null
                            this@c_2.o(value as T)
                        } else {
                            // nothing new since the previous tick: stop the ticker
                            ticker.isStarted = false
                            ticker.ticks.a()
                            // A new ticks channel replaces the old one so the ticker can be
                            // started again later.
                            ticker.ticks = wi.k_2.a()
                        }
                    }
                }
            }
        }
    )
}
