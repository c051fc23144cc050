/*
 * Names two device-count limits: three devices or one device.
 */
package co.peldator.android.ui.buy

enum class DeviceLimit {
    THREE_DEVICES, ONE_DEVICE
}
