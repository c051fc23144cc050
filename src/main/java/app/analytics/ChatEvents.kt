/*
 * Turns app events into text messages handed to chatRepo through setScanId. A message is the event
 * name, followed by the payload as JSON when there is one. Events are dropped silently until
 * chatRepo is set, and also whenever its scan status is not ACTIVE. screenName maps four
 * navigation destination ids to section names.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import co.peldator.android.R
import app.event.AppState
import org.json.JSONException
import org.json.JSONObject
import app.repository.AgentStatus
import app.repository.ScanRepo

object ChatEvents {

    lateinit var context: Context


    /**
     * Any other id, including null, gives null.
     */
    @JvmStatic fun screenName(id: Int?): String? {

        val name: String? = when (id) {
            R.id.mainScreenPager -> {
                "dashboard"
            }
            R.id.idtgStartFragment -> {
                "identity"
            }
            R.id.browsingStartFragment -> {
                "browsing"
            }
            R.id.networkingStartFragment -> {
                "network"
            }
            else -> {
                null
            }
        }
        return name
    }

    fun sendAppStateEvent(appState: AppState) {
        sendChatEvent(
            ChatEvent(
                "app_state",
                bundleOf("status" to appState.name),
            )
        )
    }

    lateinit var chatRepo: ScanRepo

    @JvmStatic fun sendChatEvent(event: ChatEvent) {
        if (!::chatRepo.isInitialized) {
            return
        }
        val chat = this.chatRepo

        if (chat.getScanStatus() != AgentStatus.ACTIVE) {
            return
        }
        var message = event.name
        val payload = event.payload
        if (payload != null) {
            val json = JSONObject()
            payload.keySet().forEach {
                // A key whose put throws JSONException is left out, and the rest of the message is
                // still sent.
                try {
                    json.put(it, JSONObject.wrap(payload.get(it)));
                } catch (e: JSONException) {
                }
            }
            val jsonString = json.toString()
            // For example, app_state with status X gives app_state {"status":"X"}.
            message = "$message $jsonString"
        }
        chat.setScanId(message)
    }

    data class ChatEvent(val name: String, val payload: Bundle?)


}
