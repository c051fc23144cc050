/*
 * Turns a flow of JSON strings into ForceUpdateResp values, emitting one result for each string.
 */
package app.common

import co.peldator.android.data.net.model.ForceUpdateResp
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ForceUpdateResponseFlow(private val upstream: Flow<String>) : Flow<ForceUpdateResp?> {

    override suspend fun collect(collector: FlowCollector<ForceUpdateResp?>) {
        upstream.collect(ResponseParsingCollector(collector))
    }

    private class ResponseParsingCollector(private val collector: FlowCollector<ForceUpdateResp?>) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            // A parse failure emits null instead of throwing, so the upstream collection keeps
            // running.
            val resp: ForceUpdateResp? = try {
                Gson().fromJson(value, ForceUpdateResp::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            collector.emit(resp)
        }
    }

}
