package app.event

/**
 * The pages (besides the feature areas of FeatureType) that MainActivity reports to the chat agent
 * in its "app_navigation" event.
 */
enum class AppPage {
    LICENSE_EXPIRED,
    DEVICE_LIMIT,
    SETTINGS;

    /**
     * Returns the lowercased enum name, e.g. LICENSE_EXPIRED becomes "license_expired".
     */
    fun getName(): String {
        return toString().lowercase()
    }
}
