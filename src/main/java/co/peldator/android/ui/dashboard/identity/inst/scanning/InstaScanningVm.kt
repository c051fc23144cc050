/*
 * Keeps one scan state in a MutableStateFlow that starts at LOGIN, and derives the title and
 * subtitle LiveData by mapping each state to display text. Callers change only the state through
 * setState, and both texts follow. failCount is read only when the RESULT_FAIL title is built, so
 * it must be set before switching to that state.
 */
package co.peldator.android.ui.dashboard.identity.inst.scanning

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.player.getAppString
import app.player.getQuantityString2 as getQuantityStringDefaultFormat
import android.app.Application
import co.peldator.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

class InstaScanningVm(app: Application) : AndroidViewModel(app) {

    // Used as the quantity for the fail title
    var failCount = 0

    /**
     * Exposed as a public mutable flow, so code outside can also assign state directly and skip
     * setState.
     */
    @JvmField
    val state = MutableStateFlow(ScanState.LOGIN)

    enum class ScanState {
        LOGIN,
        SCANNING,
        RESULT_SUCCESS,
        RESULT_FAIL;

        val isLogin: Boolean
            get() = this == LOGIN
        fun inProgress(): Boolean = this == SCANNING
        val isSuccess: Boolean
            get() = this == RESULT_SUCCESS
        val isFail: Boolean
            get() = this == RESULT_FAIL
    }

    @JvmField
    val title: LiveData<String> = state.map { state ->
        when (state) {
            ScanState.LOGIN -> ""
            ScanState.SCANNING -> getAppString(R.string.inst_scanning_process_title)
            ScanState.RESULT_SUCCESS -> getAppString(R.string.inst_scanning_success_title)
            ScanState.RESULT_FAIL -> {
                // failCount picks the plural form and is read at the moment the state is emitted,
                // so changing it later does not refresh the title on its own.
                getQuantityStringDefaultFormat(
                    R.plurals.inst_scanning_fail_title,
                    failCount)
            }
        }
    }.asLiveData()

    @JvmField
    val subtitle: LiveData<String> = state.map { state ->
        when (state) {
            ScanState.LOGIN -> ""
            ScanState.SCANNING -> getAppString(R.string.inst_scanning_process_subtitle)
            ScanState.RESULT_SUCCESS -> getAppString(R.string.inst_scanning_success_subtitle)
            ScanState.RESULT_FAIL -> getAppString(R.string.inst_scanning_fail_subtitle)
        }
    }.asLiveData()

    fun setState(state: ScanState) {
        // StateFlow ignores a value equal to the current one, so setting RESULT_FAIL again after
        // changing failCount emits nothing and leaves the old title in place.
        this.state.value = state
    }

}
