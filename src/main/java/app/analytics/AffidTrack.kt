package app.analytics

import android.content.Context
import events.brokk.AppHolder
import app.net.EventApi
import util.setStringPref

object AffidTrack {

    lateinit var eventsApi: EventApi
    lateinit var context: Context

    private var affid = ""

    fun setAffid(affid: String) {
        this.affid = affid
        // context must be assigned first, or the lateinit access throws.
        setStringPref(context, "AFFID_STORE_KEY", affid)
    }

    /**
     * Fetches only when no affid is held in memory, so a value already set is never replaced from
     * the server.
     */
    suspend fun updateAffidFromServer() {
        val affidString = affid
        if (affidString.isNotEmpty()) {
            return
        }
        val affidResp = AppHolder.eventsApi.getAffiliateId()
        val affidFromServer = affidResp.b?.affid
        if (affidResp.a() && affidFromServer != null) {
            setAffid(affidFromServer)
        }

    }

}
