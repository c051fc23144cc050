/*
 * Emits at most one prompt per instance through a SingleLiveEvent, and suppresses every prompt
 * once a first-seen time has been stored or the recommendations preference holds text.
 */
package app.dashboard

import android.content.Context
import app.player.SingleLiveEvent
import app.storage.StoredCounter
import app.util2.getStringPref

class StatusNotifierImpl(context: Context) : StatusNotifier {
    /**
     * Read once at construction, so later changes to the preference do not affect this instance.
     */
    private val recommendationsShown: Boolean = context.getStringPref("PREF_KEY_GET_RECOMMENDATIONS_COMPLETE_SCREEN_SHOWN_WITH_SESSION_ID", "").isNotEmpty()
    private val prefs = StoredCounter(context, "onSuperDedShownAt")
    private var emitted = false
    private val prompts = SingleLiveEvent<Pair<Boolean, PromptType>>()

    override fun markSeen() {
        // Stores only the first seen time; later calls leave that timestamp unchanged.
        if (prefs.value == 0L) {
            prefs.update(System.currentTimeMillis())
        }
    }

    override fun getPrompts(): SingleLiveEvent<Pair<Boolean, PromptType>> {
        return prompts
    }

    override fun requestPrompt(type: PromptType) {
        if (prefs.value != 0L || emitted || recommendationsShown) return
        prompts.postValue(true to type)
        // Set after posting, so any later request of either type is dropped.
        emitted = true
    }
}
