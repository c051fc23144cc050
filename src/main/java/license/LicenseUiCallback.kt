package license

/**
 * The subscription button's action, set on LicenseVm.activeRequest by the screen that shows the
 * button (main pager, settings); the click hands it the licence shown.
 */
interface LicenseUiCallback {
    fun onLicenseClick(license: LicenseUiInfo)
}
