/*
 * Talks to DeviceApi about this device. attachDevice and updateDeviceInfo both send the
 * ANDROID_ID; the latter also sends the model, OS, locale, time zone and any stored token. Each of
 * the two returns whether the HTTP response succeeded. getHaveDesktop answers from a device list
 * fetched in the background and posted to one shared LiveData, which every caller receives.
 */
package app.repository

import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.net.DeviceApi
import app.net.TokenStore
import app.util2.getStringPref
import co.peldator.android.data.net.model.device.AttachDeviceRequest
import co.peldator.android.data.net.model.device.UpdateDeviceRequest
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.TimeZone

class DeviceRepoImpl(
    val api: DeviceApi,
    val localStore: TokenStore,
    val app: Context
) : DeviceRepo {
    private val haveDesktop = MutableLiveData<Boolean>()
    /**
     * Set only after a successful device-list fetch. Until then, every getHaveDesktop call
     * launches another fetch, and calls made before the first fetch finishes each start their own.
     */
    var desktopChecked = false
    override suspend fun attachDevice(): Boolean {
        val deviceId = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
        val request = AttachDeviceRequest(deviceId)
        val response = api.attachDevice(request)
        return response.isSuccessful
    }

    override suspend fun updateDeviceInfo(): Boolean {
        val request = UpdateDeviceRequest().apply {
            deviceId = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
            deviceModel = Build.MANUFACTURER + " " + Build.MODEL
            systemName = "Android"
            systemVersion = Build.VERSION.RELEASE
            languageCode = Locale.getDefault().language
            countryCode = Locale.getDefault().country
            timezoneId = TimeZone.getDefault().id
        }

        val accessToken = app.getStringPref("TOKEN_PREF_KEY")
        request.token = if (accessToken.isEmpty()) null else accessToken
        val response = api.updateDevice(request)
        return response.isSuccessful
    }

    override fun getHaveDesktop(): LiveData<Boolean> {
        if (!desktopChecked) {
            // GlobalScope ties the fetch to no lifecycle, and the LiveData is returned before the
            // fetch completes, so observers see no value until postValue runs.
            GlobalScope.launch {
                val devicesResponse = api.getDevices()
                if (devicesResponse.isSuccessful) {
                    desktopChecked = true
                    // Any device that is neither iOS nor Android counts as a desktop
                    haveDesktop.postValue(!devicesResponse.body().orEmpty()
                        .filterNot { device ->
                            arrayOf("ios", "android").any {
                                device.systemName.equals(
                                    it,
                                    ignoreCase = true
                                )
                            }
                        }.isNullOrEmpty())
                } else {
                    // A failed response reports a desktop and leaves desktopChecked false, so the
                    // next call asks again.
                    haveDesktop.postValue(true)
                }
            }
        }
        return haveDesktop
    }
}
