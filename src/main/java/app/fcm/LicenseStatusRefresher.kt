package app.fcm

import co.peldator.android.fcm.MyFirebaseMessagingService
import kotlinx.coroutines.CoroutineScope

/** The service launches the refresh under this name. */
fun LicenseStatusRefresher(service: MyFirebaseMessagingService): suspend CoroutineScope.() -> Unit = { service.refreshLicenseStatus() }

suspend fun MyFirebaseMessagingService.refreshLicenseStatus() {
    // Suspends until the fetch returns; every push passes true.
    accountRepo.fetchLicense(true)
}
