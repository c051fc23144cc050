/*
 * Writes log entries asynchronously to a replaceable LogStorage backend on an IO coroutine scope.
 * SupervisorJob keeps one failed write from cancelling later ones.
 */
package app.logging

import app.logstore.LogStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.LogItem
import logging.LogLevel

object Logger2 {
	private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
	var backend: LogStorage? = null

	fun log(tag: String, data: String, level: LogLevel) {
		scope.launch {
			// The backend is read when the coroutine runs, not when log is called, so entries are
			// dropped while it is null.
			val b = backend ?: return@launch
			val v = LogItem(System.currentTimeMillis(), tag, data, level)
			b.put(v)
		}
	}
}
