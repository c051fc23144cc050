/*
 * Keeps an affid string in memory and writes each newly assigned value to a string preference.
 * updateAffidFromServer asks the uploader only while affid is still empty, and stores the result
 * only when the response succeeded and carried a non-null affid. context must be set before affid
 * is ever assigned.
 */
package app.analytics

import android.content.Context
import events.brokk.AppHolder
import app.net.EventApi
import app.util2.setStringPref

object AffidTrack {

    lateinit var eventsApi: EventApi
    lateinit var context: Context

    var affid = ""
        set(value) {
            field = value
            // Assigning affid before the lateinit context is initialised throws instead of
            // storing.
            context.setStringPref("AFFID_STORE_KEY", value)
        }

    suspend fun updateAffidFromServer() {
        val affidString = affid
        if (affidString.isNotEmpty()) {
            return
        }
        val affidResp = AppHolder.uploader.getAffiliateId()
        val affidFromServer = affidResp.body()?.affid
        if (affidResp.isSuccessful && affidFromServer != null) {
            affid = affidFromServer
        }

    }

}
