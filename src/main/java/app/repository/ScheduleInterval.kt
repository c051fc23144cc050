/*
 * Choices for a repeat schedule: off, once a day or once a week.
 */
package app.repository

enum class ScheduleInterval {
  DISABLED, DAILY, WEEKLY
}
