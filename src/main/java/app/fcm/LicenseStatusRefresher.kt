package app.fcm

import co.peldator.android.fcm.MyFirebaseMessagingService

suspend fun MyFirebaseMessagingService.refreshLicenseStatus() {
    // Suspends until the fetch returns; every push passes true.
    licenseStatusProvider.fetchLicense(true)
}
