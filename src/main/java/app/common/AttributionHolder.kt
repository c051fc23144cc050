package app.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The latest attribution, kept for reads and posted to [liveData] for observers on any thread. */
class AttributionHolder<T> {
    private val data = MutableLiveData<T?>()
    val liveData: LiveData<T?> = data

    var value: T? = null
        set(value) {
            field = value
            data.postValue(value)
        }
}
