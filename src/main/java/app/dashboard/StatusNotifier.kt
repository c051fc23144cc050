/*
 * Contract for marking prompts seen, requesting one and observing emissions.
 */
package app.dashboard

import app.player.SingleLiveEvent

interface StatusNotifier {
    fun markSeen()
    fun getPrompts(): SingleLiveEvent<Pair<Boolean, PromptType>>
    fun requestPrompt(type: PromptType)
}
