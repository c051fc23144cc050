package app.dashboard

open class OneShotFlag<T>(@JvmField var value: T? = null) {
    // Set once the source has delivered a value (null included); DashboardState.isReady reads it.
    @JvmField var signaled = false

    @Synchronized
    fun signal() : Boolean {
        // A second signal returns false and wakes no waiters.
        if (signaled) return false
        signaled = true
        (this as java.lang.Object).notifyAll()
        return true
    }
}
