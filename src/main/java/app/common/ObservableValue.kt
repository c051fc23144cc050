/*
 * Holds a value and mirrors non-null changes into LiveData. Setting null changes value but leaves
 * liveData at its last value.
 */
package app.common

import androidx.lifecycle.MutableLiveData

class ObservableValue<T: Any>(value: T?) {
  var value : T? = value
    set(value) {
      // Equal values are ignored, so observers are not notified again.
      if (field != value) {
        field = value
        if (value != null) {
          liveData.value = value
        }
      }
    }

  val liveData = MutableLiveData<T?>()

  init {
    when (value) {
      null -> liveData.value = value
      else -> liveData.value = value
    }
  }
}
