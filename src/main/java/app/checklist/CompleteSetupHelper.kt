/*
 * Lists the setup block types currently supported, only ADD_INST, and maps each SetupBlockType to
 * its tracking name. The when is exhaustive, so any new type needs its own branch.
 */
package app.checklist

import app.dashboard.SetupBlockType

object CompleteSetupHelper {

    val supportedTypes = arrayOf(
        SetupBlockType.ADD_INST,
    )

    fun SetupBlockType.toTrackingName() =
        when (this) {
            SetupBlockType.CREATE_ACCOUNT -> ""
            SetupBlockType.SCAN_VIRUSES -> "ScanForViruses"
            SetupBlockType.ADD_EMAIL -> "AddEmail"
            SetupBlockType.USE_ANTI_TRACKING -> "PrivateBrowsing"
            SetupBlockType.USE_PUBLIC_WIFI_SECURE -> "WiFiProtection"
            SetupBlockType.ADD_INST -> "Instagram"
        }
}
