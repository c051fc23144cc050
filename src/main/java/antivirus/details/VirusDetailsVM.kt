package antivirus.details

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import androidx.lifecycle.asLiveData
import antivirus.InfectedItemUI
import android.app.Application as App
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import app.util.MediaUtils.buildItemInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import model.MessageBatch as InfectedItemBatched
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
    interface Factory {
        fun create(path: String): VirusDetailsVM
    }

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

    /**
     * The shown item; set to null when the user ignores it or sends an app to its system settings,
     * which closes the screen.
     */
    @JvmField
    val currentItem = MediatorLiveData<InfectedItemUI?>().apply {
        addSource(currentInfectedItem) { value = it }
    }

    /**
     * Remove: an app is uninstalled from its system settings page, a file is deleted (the rescan
     * then drops its row).
     */
    fun onActionClick() {
        val item = currentItem.value ?: return
        if (item.isApp()) {
            AnalyticsTracker.trackEvent(AnalyticsEvents.virusesDetailsShowUninstallClicked)
            getApplication<App>().startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + path))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            currentItem.value = null
        } else {
            AnalyticsTracker.trackEvent(AnalyticsEvents.virusesDetailsShowDeleteClicked)
            antivirusRepo.startScan(path)
        }
    }

    /**
     * Ignore: the item stays stored but leaves the threat list.
     */
    fun onSecondaryClick() {
        AnalyticsTracker.trackEvent(AnalyticsEvents.virusesDetailsShowIgnoreClicked)
        antivirusRepo.removeScan(path)
        currentItem.value = null
    }
}
