package antivirus2

import antivirus.InfectedItemUI

/**
 * Wraps information needed to be displayed in the list and which not necessarily is in the model.
 * @property item An Optional item which will be bound to the list row.
 * @property headerText An Optional title for the item. Can be used for providing further information about the subsequent item.
 * @property hasHeader A utility value to quickly discern this item displays an information header instead of being a Threat item.
 */
data class AntivirusInfoWrapper(val item: InfectedItemUI? = null, val headerText: String = "") {
    /**
     * Computed once from headerText. Empty text marks the row as a threat item, not a header.
     */
    val hasHeader = headerText.isNotEmpty()
}
