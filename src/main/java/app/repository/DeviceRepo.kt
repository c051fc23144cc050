/*
 * Contract for reporting this device's details, attaching it, and checking for desktop devices.
 */
package app.repository

import androidx.lifecycle.LiveData

interface DeviceRepo {
    suspend fun updateDeviceInfo(): Boolean
    fun getHaveDesktop(): LiveData<Boolean>
    suspend fun attachDevice(): Boolean
}
