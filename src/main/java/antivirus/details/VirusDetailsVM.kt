package antivirus.details

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asLiveData
import antivirus.InfectedItemUI
import co.peldator.android.App
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import extensions.buildItemInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import model.InfectedItemBatched
import app.player.getAppContext
import app.repository.AntivirusRepo

/**
 * path is supplied per screen through the assisted factory; the other dependencies are injected.
 */
class VirusDetailsVM @AssistedInject constructor(
        app: App,
        @Assisted
        val path: String,
        val antivirusRepo: AntivirusRepo
) : AndroidViewModel(app) {

    @AssistedInject.Factory
    interface Factory

    /**
     * Wraps the repository's threat flow for path and emits a UI model for each value.
     */
    private class MappedItemFlow(
            private val upstream: Flow<InfectedItemBatched?>,
            private val vm: VirusDetailsVM
    ) : Flow<InfectedItemUI?> {
        override suspend fun collect(collector: FlowCollector<InfectedItemUI?>) {
            upstream.collect(MappedItemCollector(collector, vm))
        }
    }

    // Converts each stored item into its UI model before passing it on.
    private class MappedItemCollector(
            private val collector: FlowCollector<InfectedItemUI?>,
            private val vm: VirusDetailsVM
    ) : FlowCollector<InfectedItemBatched?> {
        override suspend fun emit(value: InfectedItemBatched?) {
            // Null is passed on as null rather than skipped.
            collector.emit(value?.let { buildItemInfo(it, vm.getAppContext()) })
        }
    }

    /**
     * asLiveData collects the repository flow only while this LiveData has active observers.
     */
    val currentInfectedItem = MappedItemFlow(antivirusRepo.getThreat(path), this).asLiveData()
}
