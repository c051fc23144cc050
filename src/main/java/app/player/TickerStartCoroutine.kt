/*
 * Sends a tick, then waits the ticker's interval, until the producer scope is cancelled.
 */
package app.player

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay

class TickerStartCoroutine(private val scope: ProducerScope<Unit>, private val ticker: Ticker) {

    suspend fun run() {
        while (true) {
            // produce uses a rendezvous channel by default, so this send suspends until a consumer
            // receives, and the delay counts from that moment.
            scope.channel.send(Unit)
            delay(ticker.intervalMillis)
        }
    }

}
