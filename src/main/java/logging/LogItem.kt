/*
 * Immutable log record: timestamp, tag, message text and level.
 */
package logging

data class LogItem(
        val date: Long,
        val tag: String,
        val data: String,
        val level: LogLevel
)
