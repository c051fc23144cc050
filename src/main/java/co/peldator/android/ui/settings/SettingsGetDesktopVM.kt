/*
 * Checks an email address the user typed and asks the settings repository whether it is
 * whitelisted. Each step is published as a SendStatus in sendState for the UI to observe. The
 * field is prefilled from the repository's current status, and onSendLink runs its checks inside
 * viewModelScope.
 */
package co.peldator.android.ui.settings

import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import android.app.Application
import app.player.ObservableString
import kotlinx.coroutines.launch
import app.repository.SettingsRepo

class SettingsGetDesktopViewModel(app: Application, private val userRepo: SettingsRepo) : AndroidViewModel(app) {
    @JvmField val email = ObservableString()
    @JvmField val sendState = MutableLiveData(SendStatus.NONE)

    init {
        // Reads the status value once without observing it, so later profile changes do not update
        // the field; a null status leaves the email null.
        val userProfile = userRepo.observeStatus(false).value
        email.set(userProfile?.email)
    }

    enum class SendStatus {
        NONE,
        PROGRESS,
        EMPTY_EMAIL,
        INVALID_EMAIL,
        SERVER_ERROR,
        OK,
        ;

        fun inProgress(): Boolean {
            return this == PROGRESS
        }
    }

    /**
     * The blank check runs before the format check, so an empty entry reports EMPTY_EMAIL rather
     * than INVALID_EMAIL; only input that passes both reaches PROGRESS and the repository.
     */
    fun onSendLink() {
        AnalyticsTracker.trackEvent(AnalyticsEvents.settingsGetAppForMacSendMeLinkClicked)
        viewModelScope.launch {
            if (email.isBlank()) {
                AnalyticsTracker.trackEvent(AnalyticsEvents.settingsGetAppForMacSendMeLinkError)
                sendState.value = SendStatus.EMPTY_EMAIL
                return@launch
            }
            if (!email.isValidEmail()) {
                AnalyticsTracker.trackEvent(AnalyticsEvents.settingsGetAppForMacSendMeLinkError)
                sendState.value = SendStatus.INVALID_EMAIL
                return@launch
            }
            sendState.value = SendStatus.PROGRESS
            with(userRepo) {
                // A null trimmed value becomes an empty string before the lookup.
                val userEmail = email.getTrimmedValue().orEmpty()
                // A true result maps to OK; false maps to SERVER_ERROR and logs an error event.
                val isOk = isWhitelisted(userEmail)
                if (isOk) {
                    sendState.value = SendStatus.OK
                } else {
                    AnalyticsTracker.trackEvent(AnalyticsEvents.settingsGetAppForMacSendMeLinkError)
                    sendState.value = SendStatus.SERVER_ERROR
                }
            }
        }
    }
}
