package app.dashboard

open class OneShotFlag<T>(var value: T) {
    private var isSignaled = false

    // Returns the previous state and clears it
    val signaled: Boolean
        get() {
            // Read and clear under one lock, so only one caller sees true per signal.
            synchronized(this) {
                try {
                    return isSignaled
                } finally {
                    isSignaled = false
                }
            }
        }

    @Synchronized
    fun signal() : Boolean {
        // A second signal before any read returns false and wakes no waiters.
        if (isSignaled) return false
        isSignaled = true
        (this as java.lang.Object).notifyAll()
        return true
    }
}
