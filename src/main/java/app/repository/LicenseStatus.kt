/*
 * States a LicenseInfo carries; isInactive and isPaid both require OK.
 */
package app.repository

enum class LicenseStatus {
    OK,
    NONE,
    DEVICE_LIMIT_EXCEEDED,
    DEVICE_UNLINKED,
    NOT_VERIFIED
}
