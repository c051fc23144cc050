package spyware.scan

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.repository.IgnoredThreatsRepo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The spyware scan screen's state: in progress until the repository has checked the installed
 * apps against the spy package list, then the result (flagged, not ignored apps, and all apps
 * checked).
 */
class DetailViewModel(
    app: Application,
    private val spywareRepo: IgnoredThreatsRepo,
) : AndroidViewModel(app) {

    private val scanState = MutableStateFlow<ScanState>(ScanProgress(0))

    @JvmField
    val state: StateFlow<ScanState> = scanState

    // The scan screen's texts and visibilities, built once from the state (the layout binds them).
    @JvmField val title: LiveData<String> = ScreenTitleFlow(state, this).asLiveData()
    @JvmField val subtitle: LiveData<String> = ScreenSubTitleFlow(state, this).asLiveData()
    @JvmField val description: LiveData<String> = ScreenDescriptionFlow(state, this).asLiveData()
    @JvmField val buttonText: LiveData<String> = ScreenBtnTextFlow(state, this).asLiveData()
    @JvmField val scanInProgress: LiveData<Boolean> = ScanInProgressFlow(state).asLiveData()
    @JvmField val resultState: LiveData<Boolean> = ResultStateFlow(state).asLiveData()
    @JvmField val resultOk: LiveData<Boolean> = ResultOkFlow(state).asLiveData()
    @JvmField val resultInfected: LiveData<Boolean> = ResultInfectedFlow(state).asLiveData()

    suspend fun startScan() {
        scanState.value = ScanProgress(0)
        val infected = spywareRepo.fetchIgnoredPackages()
        scanState.value = SpyScanResult(infected, spywareRepo.getIgnoredPackages().filterNotNull())
    }
}
