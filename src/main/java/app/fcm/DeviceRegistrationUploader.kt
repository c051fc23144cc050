package app.fcm

import co.peldator.android.fcm.MyFirebaseMessagingService
import kotlinx.coroutines.delay

suspend fun MyFirebaseMessagingService.uploadDeviceRegistration() {
    // Waits two seconds; cancellation during the wait skips the attach.
    delay(2000)
    deviceRepo.attachDevice()
}
