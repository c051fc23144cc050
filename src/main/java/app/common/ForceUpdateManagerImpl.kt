/*
 * Fetches a force-update config from the account API once, when the manager is built, turns it
 * into JSON and saves it as a preference string under forceUpdateKey. observe() reads that stored
 * string as a flow, ForceUpdateResponseFlow parses it back, and ShouldForceUpdateCollector maps
 * each parsed value to a NeedUpdate. It does this by comparing a fixed version string with
 * minSupportedVersion. The stored preference is the only link between fetching and observing, so
 * each later save reaches active observers. A fetch that fails or is not successful leaves the
 * earlier value in place.
 */
package app.common

import android.content.Context
import app.net.AccountApi
import app.prefs.store.observeValue
import app.prefs.store.saveValue
import co.peldator.android.data.net.model.ForceUpdateResp
import com.google.gson.Gson
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ForceUpdateManagerImpl(
    private val context: Context,
    private val remoteSource: AccountApi
) : PreferenceFlowSource {

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the whole scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    companion object {
        val forceUpdateKey = stringPreferencesKey("forceUpdateResp")
    }

    init {
        scope.launch {
            try {
                updateConfig()
            } catch (e: Exception) {
                // A failed fetch keeps the previously stored config.
            }
        }
    }

    override fun observe(): Flow<NeedUpdate> {
        return ShouldForceUpdateFlow(
            ForceUpdateResponseFlow(context.observeValue(forceUpdateKey, "")),
            this
        )
    }

    /**
     * Writes only on a successful response with a non-null body; otherwise it stores nothing and
     * returns.
     */
    suspend fun updateConfig() {
        val resp = remoteSource.getForceUpdateConfig()
        if (resp.isSuccessful) {
            val value = Gson().toJson(resp.body() ?: return)
            context.saveValue(forceUpdateKey, value)
        }
    }

    // Weights the major, minor and patch parts into one comparable number
    fun String.parseVersion(): Int {
        var version = 0
        // A part that isn't an integer throws NumberFormatException. "1.9.4.365512" becomes 1000000
        // + 9000 + 4 = 1009004, and the fourth part is dropped.
        split(".").take(3).map { it.toInt() }
            .forEachIndexed { index, i ->
                when (index) {
                    0 -> version += 1000000 * i
                    1 -> version += 1000 * i
                    2 -> version += i
                }
            }
        return version
    }

    private class ShouldForceUpdateFlow(
        private val upstream: Flow<ForceUpdateResp?>,
        private val manager: ForceUpdateManagerImpl
    ) : Flow<NeedUpdate> {
        /**
         * Each collect subscribes to upstream anew and wraps the caller's collector, so each
         * collector gets its own mapping.
         */
        override suspend fun collect(collector: FlowCollector<NeedUpdate>) {
            return upstream.collect(ShouldForceUpdateCollector(collector, manager))
        }
    }

    private class ShouldForceUpdateCollector(
        private val collector: FlowCollector<NeedUpdate>,
        private val manager: ForceUpdateManagerImpl
    ) : FlowCollector<ForceUpdateResp?> {

        override suspend fun emit(value: ForceUpdateResp?) {
            // A null parse result or a missing minSupportedVersion gives NeedUpdate(false). For
            // example, "2.0.0" weighs 2000000, which is above 1009004, so needUpdate becomes true.
            val update = value?.minSupportedVersion
                ?.let { strVersion ->
                    val ok = try {
                        // Installed app version
                        with(manager) { "1.9.4.365512".parseVersion() >= strVersion.parseVersion() }
                    } catch (e: Exception) {
                        // An unparsable version counts as supported, so a bad config never forces
                        // an update.
                        true
                    }
                    NeedUpdate(
                        needUpdate = !ok,
                        title = value.mandatoryUpdateTitle,
                        subtitle = value.mandatoryUpdateSubtitle
                    )
                } ?: NeedUpdate(false)

            collector.emit(update)
        }
    }
}
