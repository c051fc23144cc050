package app.logging

import app.logstore.LogStorage
import i9.y_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.LogItem
import logging.LogLevel
import ui.o0_2

object Logger2 {
	private val scope: CoroutineScope = CoroutineScope(o0_2.b + y_2.a(null, 1, null))
	var backend: LogStorage? = null

	fun log(tag: String, data: String, level: LogLevel) {
		// Returns at once. The item is dropped if backend is still null when the coroutine runs.
		scope.launch {
			val b = backend ?: return@launch
			// The timestamp is taken when the coroutine runs, not when log was called.
			val v = LogItem(System.currentTimeMillis(), tag, data, level)
			b.put(v)
		}
	}
}
