/*
 * Builds the coroutine block the service launches, which waits two seconds and then calls
 * vpnRepo.attachDevice().
 */
package app.fcm

import co.peldator.android.fcm.MyFirebaseMessagingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** The service launches the upload under this name. */
fun DeviceRegistrationUploader(service: MyFirebaseMessagingService): suspend CoroutineScope.() -> Unit = { service.uploadDeviceRegistration() }

suspend fun MyFirebaseMessagingService.uploadDeviceRegistration() {
    // The delay suspends the coroutine without blocking a thread.
    delay(2000)
    vpnRepo.attachDevice()
}
