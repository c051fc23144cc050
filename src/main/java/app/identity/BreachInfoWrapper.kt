package app.identity

import app.breach.ui.UILeakedItem

/**
 * Wrapper for both headers and data
 */
data class BreachInfoWrapper(
  val item: UILeakedItem? = null,
  val isHeader: Boolean = false,
  val headerText: String = "",
) {
  /** The form Java callers build it in: a null headerText stands for "", mask is not read. */
  constructor(item: UILeakedItem?, isHeader: Boolean, headerText: String?, mask: Int) : this(item, isHeader, headerText ?: "")
}
