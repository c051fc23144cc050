/*
 * Limits how often a flow emits values. The first value after an idle period starts a Ticker, and
 * each tick sends only the newest value seen since the previous tick. A conflated channel holds
 * only the latest upstream value, and select waits for either a new value or a tick. If a tick
 * finds nothing pending, the ticker stops until the next value arrives. When upstream ends, any
 * pending value is sent before the flow completes.
 */
package antivirus.scan

import app.player.Ticker
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.selects.select

/**
 * Drop inputs received from upstream during the [timeMillis] timeframe, then take latest and pass to downstream.
 */
fun <T> throttleLatest(
    upstream: Flow<T>,
    timeMillis: Long
): Flow<T> {

    require(timeMillis > 0) { "period should be positive" }

    @Suppress("UNCHECKED_CAST")
    return channelFlow(
        {
            // This private sentinel ends the loop. It is kept separate from null, which means no
            // value is pending.
            val EMPTY = Any()
            // conflated channel fed with the upstream values
            val values = produce(capacity = Channel.CONFLATED) {
                upstream.collect { send(it) }
            }
            var last: Any? = null
            val ticker = Ticker(timeMillis)

            // Identity comparison ensures that only the sentinel ends the loop, never a value that
            // happens to be equal to it.
            while (last !== EMPTY) {
                select<Unit> {
                    values.onReceiveCatching.invoke { result ->
                        val value = result.getOrNull()
                        if (value == null) {
                            // values channel closed: stop ticking and leave the loop
                            ticker.isStarted = false
                            ticker.ticks.cancel()
                            last?.let { this@channelFlow.send(it as T) }
                            last = EMPTY
                        } else {
                            last = value
                            if (!ticker.isStarted) {
                                ticker.start(this@channelFlow)
                            }
                        }
                    }
                    ticker.ticks.onReceive.invoke {
                        val value = last
                        if (value != null) {
                            last = null
                            this@channelFlow.send(value as T)
                        } else {
                            // nothing new since the previous tick: stop the ticker
                            ticker.isStarted = false
                            ticker.ticks.cancel()
                            // A fresh channel replaces the cancelled one, so the next pass of
                            // select can receive ticks again after the ticker restarts.
                            ticker.ticks = Channel()
                        }
                    }
                }
            }
        }
    )
}
