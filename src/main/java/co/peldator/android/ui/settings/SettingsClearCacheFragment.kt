/*
 * Screen that sends clicks from its icon image and its continue button to
 * SettingsClearCacheClickListener, telling the two apart by index 0 or 1. The injected
 * repositories, usage source, VPN manager and the activity-scoped IdtgViewModel are not read in
 * this class. They are public lateinit fields, so reading any of them before injection throws
 * UninitializedPropertyAccessException.
 */
package co.peldator.android.ui.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import co.peldator.android.R
import co.peldator.android.databinding.FragmentSettingsClearCacheBinding
import co.peldator.android.ui.dashboard.identity.idtg.IdtgViewModel
import app.player.BaseInjectFragment
import co.peldator.android.ui.utils.viewBinding as viewBindingDelegate
import javax.inject.Inject
import app.repository.ScanRepo
import app.repository.SettingsRepo
import app.settings.actions.SettingsClearCacheClickListener
import app.storage.UsageStatsSource
import app.vpn.VpnManager

class SettingsClearCacheFragment : BaseInjectFragment(R.layout.fragment_settings_clear_cache) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var userProfileRepo: SettingsRepo

    @Inject
    lateinit var featureUsageStatistics: UsageStatsSource

    @Inject
    lateinit var chatRepo: ScanRepo

    @Inject
    lateinit var vpnManager: VpnManager

    private val bind by viewBindingDelegate(FragmentSettingsClearCacheBinding::bind)

    /**
     * ViewModel shared with the hosting activity.
     */
    val viewModel: IdtgViewModel by activityViewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener gets this fragment and an index: 0 is the icon image and 1 is the continue
        // button, so swapping the numbers swaps their actions.
        bind.iconImage.setOnClickListener(
            SettingsClearCacheClickListener(this, 0)
        )

        bind.btnAlertContinue.setOnClickListener(
            SettingsClearCacheClickListener(this, 1)
        )
    }
}
