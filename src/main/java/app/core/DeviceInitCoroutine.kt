/*
 * Suspends while deviceRepo refreshes device info; needs injected AppComponents.
 */
package app.core

suspend fun AppComponents.initDevice() {
    deviceRepo.updateDeviceInfo()
}
