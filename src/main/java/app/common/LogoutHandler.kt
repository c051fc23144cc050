/*
 * Logout steps: clear all data, or reset components, and show login.
 */
package app.common

interface LogoutHandler {
  fun onClearAllData()

  fun openLoginScreen()

  suspend fun clear(isFirst: Boolean)
}
