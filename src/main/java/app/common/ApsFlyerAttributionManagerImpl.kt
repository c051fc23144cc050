/*
 * Feeds AppsFlyer SDK callbacks into an attribution holder and into the AffidTrack affiliate id.
 * initAppsFlyer registers a listener, initialises the SDK, sets the customer id if an affid is
 * already held, then starts tracking. Conversion data and app-open links can each replace the held
 * attribution, but only when both altk and cbt are present. getAttribution exposes the holder
 * mapped through AppUtils.parseCategory on cbt, and getToken reads the altk token. Nothing is
 * filled until initAppsFlyer has run and a callback has arrived.
 */
package app.common

import android.content.Context
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.analytics.AffidTrack
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.core.Logger2 as Logger
import app.player.getLogTag as loggerTag
import app.util.AppUtils
import app.util2.getBoolPref
import app.util2.setBoolPref
import app.util2.setStringPref
import co.peldator.android.common.RatingPrompt
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

class ApsFlyerAttributionManagerImpl(
    private val context: Context
) : AttributionManager {

    private var attributionHolder = AttributionHolder<ApsFlyerAttribution>()

    /**
     * A null holder value passes a null cbt to parseCategory; the mapping reruns on every holder
     * change.
     */
    private val attribution: LiveData<RatingPrompt?> =
        attributionHolder.liveData.map { ApsFlyerAttribution ->
            AppUtils.parseCategory(ApsFlyerAttribution?.cbt)
        }

    override fun initAppsFlyer() {

        val appsFlyerConversionListener: AppsFlyerConversionListener = object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(conversionData: Map<String, Any>?) {
                conversionData?.let {
                    // The safe casts turn missing or non-string values into null instead of
                    // throwing.
                    val cbt = it["cbt"] as? String
                    val affid = it["affid"] as? String
                    val altk = it["altk"] as? String

                    // If either value is missing, the previous attribution stays, but the affid
                    // handling and logging below still run.
                    if (!altk.isNullOrEmpty() && !cbt.isNullOrEmpty()) {
                        attributionHolder.value = ApsFlyerAttribution(altk, cbt)
                        Timber.tag("APSFLYER_ATTRIBUTION")
                            .d("onConversionDataSuccess: ${System.currentTimeMillis()}")
                    }

                    // GlobalScope ties this work to no owner, so it runs on even after the
                    // listener is gone.
                    GlobalScope.launch {
                        if (affid.isNullOrEmpty()) {
                            //otherwise need to update from backend
                            AffidTrack.updateAffidFromServer()
                        } else {
                            AffidTrack.affid = affid
                            AffidTrack.context.setStringPref("AFFID_STORE_KEY", affid)
                        }

                        // This is checked after the update, so an affid fetched from the server
                        // counts too. If it is still empty, first_run stays true and a later
                        // conversion callback can send the event.
                        if (AffidTrack.affid.isNotEmpty()) {
                            AppsFlyerLib.getInstance().setCustomerUserId(AffidTrack.affid)
                            val idFlyer: String =
                                AppsFlyerLib.getInstance().getAppsFlyerUID(context)
                            // first_run defaults to true and is cleared right after tracking, so
                            // the firstRun event is sent once unless the pref is reset.
                            if (context.getBoolPref(
                                    "first_run",
                                    true
                                ) && AffidTrack.affid.isNotEmpty()
                            ) {
                                AnalyticsTracker.trackEvent(
                                    AnalyticsEvents.firstRun,
                                    bundleOf("af_id" to idFlyer)
                                )
                                context.setBoolPref("first_run", false)
                            }
                        }
                    }

                    // Every raw conversion key and value is logged.
                    for (attrKey in it.keys) {
                        Logger.withTag(loggerTag()).log(
                            "conversion_attribute:  "
                                    + attrKey + " = " + it[attrKey],
                            true
                        )
                    }
                }
            }

            override fun onConversionDataFail(errorMessage: String?) {
                Logger.withTag(loggerTag()).log("error onConversionDataFail :  $errorMessage", true)
            }

            override fun onAppOpenAttribution(attributionData: Map<String, String>?) {

                attributionData?.let {

                    // App-open attribution reads cbt, altk and affid from the query string of the
                    // link entry; a blank link is ignored.
                    it["link"]?.let { link ->
                        if (!link.isBlank()) {
                            val uri = Uri.parse(link)
                            val cbt = uri.getQueryParameter("cbt").orEmpty()
                            val altk = uri.getQueryParameter("altk").orEmpty()
                            val affid = uri.getQueryParameter("affid").orEmpty()

                            // The affid is applied only alongside a valid cbt and altk pair.
                            // Unlike the conversion path, this one makes no server lookup and does
                            // not set the customer id.
                            if (cbt.isNotEmpty() && altk.isNotEmpty()) {
                                if (affid.isNotEmpty()) {
                                    AffidTrack.affid = affid
                                    AffidTrack.context.setStringPref("AFFID_STORE_KEY", affid)
                                }
                                attributionHolder.value = ApsFlyerAttribution(altk, cbt)
                                Logger.withTag(loggerTag()).log("onAppOpen_attribute: waoo case", true)
                            }
                        }
                    }

                    for (attrKey in it.keys) {
                        Logger.withTag(loggerTag()).log(
                            "onAppOpen_attribute: "
                                    + attrKey + " = " + it[attrKey],
                            true
                        )
                    }
                }
            }

            override fun onAttributionFailure(errorMessage: String?) {
                Logger.withTag(loggerTag()).log("error onAttributionFailure :  $errorMessage", true)
            }
        }

        Timber.tag("APSFLYER_ATTRIBUTION").d("init: ${System.currentTimeMillis()}")
        AppsFlyerLib.getInstance().init(
            "YOUR_APPSFLYER_DEV_KEY",
            appsFlyerConversionListener,
            context
        )
        // An affid held from earlier is set as the customer id before startTracking, so it is in
        // place before tracking begins.
        if (AffidTrack.affid.isNotEmpty()) {
            AppsFlyerLib.getInstance().setCustomerUserId(AffidTrack.affid)
        }
        AppsFlyerLib.getInstance().startTracking(context)
    }

    override suspend fun reset() {
        // The cbt becomes "0" rather than null, so observers get parseCategory("0") and getToken
        // returns an empty string.
        attributionHolder.value = ApsFlyerAttribution("", "0")
    }

    /**
     * Returns an empty string until a callback supplies an attribution.
     */
    override fun getToken(): String = attributionHolder.value?.token ?: ""

    override fun getAttribution() = attribution
}
