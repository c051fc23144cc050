/*
 * Force-update decision with optional texts to show the user.
 */
package app.common

data class NeedUpdate(
  val needUpdate: Boolean,
  val title: String? = null,
  val subtitle: String? = null
)
