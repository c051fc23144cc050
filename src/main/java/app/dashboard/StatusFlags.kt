package app.dashboard

/**
 * The setup checklist's sources in AppStatusVM.getBlocks, one field each, filled by FlagObserver.
 * Complete once every source has delivered.
 */
class StatusFlags {
    @JvmField var antiTrackingUsed: Boolean? = null
    @JvmField var publicWifiSecured: Boolean? = null
    @JvmField var emailAdded: Boolean? = null
    @JvmField var virusesScanned: Boolean? = null
    @JvmField var instAdded: Boolean? = null
    @JvmField var instEnabled: Boolean? = null
    @JvmField var ignoredBlocks: List<SetupBlockType>? = null

    fun isComplete() = antiTrackingUsed != null && publicWifiSecured != null && emailAdded != null &&
            virusesScanned != null && instAdded != null && instEnabled != null && ignoredBlocks != null
}
