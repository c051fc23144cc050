package providers

import javax.inject.Provider

/**
 * Asks [provider] once and keeps its result (dagger's DoubleCheck): every later get returns the
 * same instance, also across threads.
 */
class CachedProvider<T>(private var provider: Provider<T>?) : Provider<T> {
    @Volatile
    private var instance: Any? = UNINITIALIZED

    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        var result = instance
        if (result === UNINITIALIZED) {
            synchronized(this) {
                result = instance
                if (result === UNINITIALIZED) {
                    result = provider!!.get()
                    instance = result
                    provider = null
                }
            }
        }
        return result as T
    }

    companion object {
        @JvmField
        val UNINITIALIZED = Any()
    }
}
