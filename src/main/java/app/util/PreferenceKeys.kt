package app.util

import logging.LogItem
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Text forms of the file log store (app/logstore/FileLogStorage): one file per day, named by the
 * day, and one line per log item.
 */
object PreferenceKeys {
    /** The day of [millis] as a log file name, e.g. "2026-12-16". */
    fun formatDate(millis: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(millis)

    fun formatLogItem(item: LogItem): String =
        "${SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(item.date)} ${item.level} ${item.tag}: ${item.data}"
}
