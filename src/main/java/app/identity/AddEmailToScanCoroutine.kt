/*
 * Checks the e-mail held in the view model's loadState and, if it passes, looks it up in the
 * repository by its trimmed value, then reports the outcome through the model's addEmailResult. A
 * blank value is checked before the format check, so an empty field gives EMPTY_EMAIL and not
 * NOT_EMAIL. The model's loading flag is raised around the suspending repository call. On OK the
 * model's selectedItem receives the returned data. Any other status becomes ALREADY_EXISTS or
 * SERVER_ERROR.
 */
package app.identity

import android.app.Application
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.analytics.EventTrackingSettings
import app.analytics.PushWooshDateEventSender
import app.repository.SaveResult
import app.util2.getBoolPref
import app.util2.setBoolPref
import co.peldator.android.ui.dashboard.identity.idtg.IdtgViewModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class AddEmailToScanCoroutine(private val model: IdtgViewModel) {
    suspend fun run() {
        when {
            model.loadState.isBlank() ->
                model.addEmailResult.value = IdtgViewModel.AddEmailResult.EMPTY_EMAIL
            !model.loadState.isValidEmail() ->
                model.addEmailResult.value = IdtgViewModel.AddEmailResult.NOT_EMAIL


            else -> {
                // The flag is set just for the length of the suspending lookup, so the screen can
                // show progress while it waits.
                model.loading.set(true)
                val result =
                    model.repository.findScanById(model.loadState.getTrimmedValue()!!)
                model.loading.set(false)

                when (result.status) {
                    SaveResult.OK -> {
                        AnalyticsTracker.trackEvent(AnalyticsEvents.emailAdded)
                        AnalyticsTracker.trackEvent(AnalyticsEvents.addEmailScanningStarted)
                        model.getApplication<Application>().apply {
                            // The stored preference makes the EmailScanned date event go out only
                            // once: after the first OK the flag is true and later adds skip this
                            // block.
                            if (EventTrackingSettings.enabled && !getBoolPref(
                                    "EmailScanned"
                                )
                            ) {
                                setBoolPref("EmailScanned", true)
                                if (EventTrackingSettings.enabled) {
                                    // Launched in GlobalScope, the push event is not tied to this
                                    // coroutine and can still be running after run returns.
                                    GlobalScope.launch { PushWooshDateEventSender.trackEventWithDate("EmailScanned") }
                                }
                            }
                        }
                        model.addEmailResult.value = IdtgViewModel.AddEmailResult.OK

                        model.selectedItem.set(result.data)
                    }
                    SaveResult.ALREADY_EXISTS -> {
                        model.addEmailResult.value =
                            IdtgViewModel.AddEmailResult.ALREADY_EXISTS
                    }
                    else -> {
                        // Any other status, or none, is reported as a server error
                        model.addEmailResult.value = IdtgViewModel.AddEmailResult.SERVER_ERROR
                    }
                }
            }
        }
    }
}
