package app.common

import co.peldator.android.App
import com.pushwoosh.Pushwoosh

class PushWooshManagerImpl(val app: App) : PushWooshManager {

    /**
     * Makes registration happen only once per instance.
     */
    private var registered = false

    override fun registerForPush() {
        if (!registered) {
            Pushwoosh.getInstance().registerForPushNotifications(PushCallback(this))
            registered = true
        }
    }

    override suspend fun reset() {
        // Nothing to reset
    }
}
