/*
 * Builds a startup chat event that describes license status, consents, device, app version and OS,
 * then passes it to ChatEvents. The event is therefore dropped unless ChatEvents has an active
 * repo. ChatEvents.context must be set before send runs, because it is used to read the device id.
 */
package app.analytics

import android.os.Build
import android.provider.Settings
import androidx.core.os.bundleOf
import app.repository.LicenseInfo
import app.repository.SettingsRepo

class SendInitUserDataJob(
    private val user: LicenseInfo?,
    private val repository: SettingsRepo,
    private val page: String?,
) {

    suspend fun send() {

        // A null user gives device_not_covered. isActive must be exactly true to give active, so
        // false or null gives not_active.
        val statusInfo = when {
            user == null -> "device_not_covered"
            user.isActive == true -> "active"
            else -> "not_active"
        }

        // fetchStatus is called once per field. countryCode takes nameSurname and languageCode
        // takes email, as written.
        val countryCode = repository.fetchStatus()?.nameSurname
        val languageCode = repository.fetchStatus()?.email

        val userConsents = repository.fetchStatus()?.userConsents
        var urlCheckbox: String? = null
        if (userConsents != null) {
            // This gives one line, such as marketingName: true, marketingEmails: false, and so on
            // for the other two consents.
            urlCheckbox = buildString {
                append("marketingName: ")
                append(userConsents.marketingName)
                append(", marketingEmails: ")
                append(userConsents.marketingEmails)
                append(", appStatistics: ")
                append(userConsents.appStatistics)
                append(", marketingNotifications: ")
                append(userConsents.marketingNotifications)
            }
        }

        val aId = Settings.Secure.getString(
            ChatEvents.context.contentResolver, Settings.Secure.ANDROID_ID
        )

        // The arguments are positional, so languageCode fills EN and countryCode fills CN.
        sendStartupEvent(
            languageCode,
            countryCode,
            urlCheckbox,
            aId,
            "${Build.MANUFACTURER} ${Build.MODEL}",
            "1.9.4.365512",
            page.orEmpty(),
            statusInfo,
            "Android " + Build.VERSION.RELEASE,
        )
    }

    private fun sendStartupEvent(
        EN: String?,
        CN: String?,
        UC: String?,
        SN: String,
        device: String,
        appVersion: String,
        page: String,
        license: String,
        OS: String,
    ) {
        // bundleOf keeps keys even when their values are null, so a missing EN, CN or UC still
        // appears in the payload.
        ChatEvents.sendChatEvent(
            ChatEvents.ChatEvent(
                "",
                bundleOf(
                    "EN" to EN,
                    "CN" to CN,
                    "UC" to UC,
                    "SN" to SN,
                    "device" to device,
                    "peldator" to appVersion,
                    "page" to page,
                    "license" to license,
                    "OS" to OS,
                ),
            )
        )
    }
}
