package app.player

/**
 * intervalMillis is the wait after each tick sent by TickerStartCoroutine.
 */
class Ticker(val intervalMillis: Long) {

    var ticks = wi.k_2.a<Unit>()
    var running = false

}
