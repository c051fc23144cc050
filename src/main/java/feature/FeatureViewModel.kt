package feature

import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.MediatorLiveData
import app.repository.AntivirusDao
import app.repository.LicenseInfo
import app.repository.LicenseRepo
import co.peldator.android.App
import co.peldator.android.R

/**
 * The identity scanner's update screen (IdtgUpdateFragment, fragment_idtg_scanner_update): how
 * many e-mails the scanner watches (the identity repository's scans) and whether the licence still
 * covers the scanner. The binding maps [state] to its texts and background through the functions
 * below.
 */
class FeatureViewModel(app: App, idtgRepo: AntivirusDao, licenseRepo: LicenseRepo) : AndroidViewModel(app) {

    data class State(val emails: Int, val expired: Boolean)

    @JvmField val event: LiveData<LicenseInfo> = licenseRepo.observeLicense()

    private val emails = idtgRepo.observeScans().asLiveData()

    @JvmField val state: LiveData<State> = MediatorLiveData<State>().apply {
        val update = { _: Any? -> value = State(emails.value?.size ?: 0, event.value?.isExpired() ?: true) }
        addSource(emails, update)
        addSource(event, update)
    }

    fun text(id: Int, vararg args: Any): String = getApplication<App>().getString(id, *args)

    fun color(id: Int): Int = ContextCompat.getColor(getApplication(), id)
}

class BadgeTextFunction<T : FeatureViewModel.State>(private val vm: FeatureViewModel) : (T) -> String {
    override fun invoke(state: T) = vm.text(R.string.feature_update_badge, state.emails)
}

class HintTextFunction<T : FeatureViewModel.State>(private val vm: FeatureViewModel) : (T) -> String {
    override fun invoke(state: T) =
        vm.text(if (state.expired) R.string.feature_update_hint_buy else R.string.feature_update_hint_scan)
}

class SaveTextFunction<T : FeatureViewModel.State>(private val vm: FeatureViewModel) : (T) -> String {
    override fun invoke(state: T) =
        vm.text(if (state.expired) R.string.feature_update_save_buy else R.string.feature_update_save_scan)
}

class SecondaryTextFunction<T : FeatureViewModel.State>(private val vm: FeatureViewModel) : (T) -> String {
    override fun invoke(state: T) = vm.text(R.string.feature_update_title)
}

class BackgroundColorFunction<T : FeatureViewModel.State>(private val vm: FeatureViewModel) : (T) -> Int {
    override fun invoke(state: T) = vm.color(if (state.expired) R.color.orange_base else R.color.white)
}
