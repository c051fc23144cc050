/*
 * Callbacks a screen uses to show progress, profile, range, empty and retry states.
 */
package app.common

import app.repository.ScheduleInterval

interface ScreenCallbacks {
  fun showProgress()
  fun hideProgress()
  fun showProfile(data: ScheduleInterval)
  fun showRange(fromDate: Int, toDate: Int)
  fun showEmpty()
  fun showRetry()
}
