/*
 * Keeps a random session id and a foreground flag, driven by the lifecycle ON_START and ON_STOP
 * callbacks. Going to the background replaces the id and publishes it to LiveData, clears the flag
 * in both the field and the StateFlow, and tracks a close event. Coming to the foreground sets
 * both and tracks a launch event. The UpdateProgramState overrides read this same flag.
 */
package co.peldator.android.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.common.UpdateProgramState
import app.core.Logger2
import co.peldator.android.App
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.UUID

class AppSessionManagerImpl(
    val app: App,
) : UpdateProgramState {

    /**
     * Assigned in init, so it can be read once construction ends.
     */
    lateinit var sessionId: String
    var inForeground = false

    var sessionIdLiveData = MutableLiveData<String>()
    val foregroundFlow = MutableStateFlow(false)

    override fun isUpdateShown(): Boolean = inForeground

    override fun observeUpdateShown(): StateFlow<Boolean> = foregroundFlow

    init {
        rotateSessionId()
    }

    fun rotateSessionId() {
        sessionId = UUID.randomUUID().toString()
        sessionIdLiveData.value = sessionId
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        // Rotating on stop means the next foreground period starts with a fresh id.
        rotateSessionId()
        inForeground = false
        foregroundFlow.value = false

        // Only the main process reports the event
        if (app.packageName == App.getCurrentProcessName(app)) {
            AnalyticsTracker.trackEvent(AnalyticsEvents.close)
        }
        Logger2.withTag("AppOr").recordException("onMoveToBackground", true)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        inForeground = true
        foregroundFlow.value = true

        // Only the main process reports the event
        if (app.packageName == App.getCurrentProcessName(app)) {
            AnalyticsTracker.trackEvent(AnalyticsEvents.launched)
        }

        Logger2.withTag("AppOr").recordException("onMoveToForeground", true)
    }
}
