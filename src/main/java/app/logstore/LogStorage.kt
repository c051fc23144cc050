/*
 * Storage contract: put suspends to add one item; zipLogs returns an archive or null.
 */
package app.logstore

import logging.LogItem
import java.io.File

interface LogStorage {
	suspend fun put(item: LogItem)
	fun zipLogs(): File?
}
