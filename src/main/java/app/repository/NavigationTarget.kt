/*
 * The destinations HOME and DEVICE_MANAGEMENT, for callers choosing where to navigate.
 */
package app.repository

enum class NavigationTarget {
    HOME,
    DEVICE_MANAGEMENT
}
