package app.storage

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.util2.getLongPrefWithDefault
import app.util2.setLongPrefWithDefault

/**
 * Holds the count in memory, publishes it to liveValue and writes it to preferences on every
 * change. It starts from the stored value, or 0 if none is stored.
 */
class StoredCounter(private val context: Context, private val key: String) {
    val liveValue = MutableLiveData<Long>()
    var value = context.getLongPrefWithDefault(key, 0)

    init {
        liveValue.value = value
    }

    /**
     * With no argument this counts one event. Like update(), it posts to liveValue, so the
     * repositories may count from their background scopes.
     */
    @Synchronized
    fun add(amount: Long = 1L) {
        value += amount
        liveValue.postValue(value)
        persist(value)
    }

    @Synchronized
    fun update(newValue: Long) {
        value = newValue
        liveValue.postValue(value)
        persist(value)
    }

    fun persist(storedValue: Long) = context.setLongPrefWithDefault(key, storedValue)
}
