package app.identity

import app.breach.ui.UILeakedItem

/**
 * Wrapper for both headers and data
 */
data class BreachInfoWrapper(
  val item: UILeakedItem? = null,
  val isHeader: Boolean = false,
  val headerText: String = "",
)
