package app.player

class TickerStartCoroutine(private val scope: wi.t_2, private val ticker: Ticker) {

    suspend fun run() {
        // Never returns normally. The first tick is sent before any wait.
        while (true) {
            scope.l0().o(Unit)
            i9.y_2.n(ticker.intervalMillis)
        }
    }

}
