/*
 * Severity levels a log entry can carry, listed in declaration order.
 */
package logging

enum class LogLevel {
    INFO,
    DEBUG,
    VERBOSE,
    ERROR,
    WARNING
}
