/*
 * Holds a tick stream that becomes live once start launches a producer in the given scope; until
 * then ticks is a plain channel that nothing sends to.
 */
package app.player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce

class Ticker(val intervalMillis: Long) {

    var ticks: ReceiveChannel<Unit> = Channel()
    var isStarted = false

    fun start(scope: CoroutineScope) {
        isStarted = true
        ticks = scope.produce { TickerStartCoroutine(this, this@Ticker).run() }
    }

}
