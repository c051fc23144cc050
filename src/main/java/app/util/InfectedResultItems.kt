package app.util

import antivirus.InfectedResultItem
import spyware.ui.InfectedAppItem

/**
 * A flagged app as a row of the scan result list (icon, name, package).
 */
fun InfectedAppItem.toInfectedResultItem() = InfectedResultItem(icon, appName, packageName)
