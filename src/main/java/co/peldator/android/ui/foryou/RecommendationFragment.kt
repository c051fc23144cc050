/*
 * Shows a recommendation screen driven by app status from an activity-scoped StatusViewModel. Each
 * time the view is created, it clears the cached status and attaches an AppStatusObserver, given
 * this fragment, for the life of that view. It also declares a UI model for a status and a
 * three-value size enum.
 */
package co.peldator.android.ui.foryou

import analytics.EventTracker
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import co.peldator.android.R
import co.peldator.android.ui.dashboard.idtg.IdtgViewModel
import app.player.BaseInjectFragment as BaseFragment
import data.AppRepository
import databinding.FragmentRecommendationBinding
import co.peldator.android.ui.utils.viewBinding
import home.HomeViewModel
import observers.AppStatusObserver
import status.AppStatus
import status.StatusViewModel
import vpn.VpnViewModel

class RecommendationFragment : BaseFragment(R.layout.fragment_recommendation) {

    lateinit var eventTracker: EventTracker
    /**
     * Must be assigned before any factory-backed view model below is first read; reading an unset
     * lateinit throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var appRepository: AppRepository
    var currentStatus: AppStatus? = null

    val statusViewModel: StatusViewModel by activityViewModels { viewModelFactory }
    private val vpnViewModel: VpnViewModel by activityViewModels { viewModelFactory }
    val recommendationViewModel: IdtgViewModel by activityViewModels { viewModelFactory }
    /**
     * Uses the default factory instead of viewModelFactory.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()
    val binding by viewBinding(FragmentRecommendationBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cleared so a recreated view does not start with the status cached by the previous view.
        currentStatus = null
        statusViewModel.appStatus().observe(viewLifecycleOwner, AppStatusObserver(this, 0))
    }

    data class AppStatusUI(
        val status: AppStatus,
        val title: String?,
        val subtitle: String?,
        val imageResId: Int,
        val backgroundResId: Int,
    )

    enum class Size {
        NONE,
        SMALL,
        BIG;

        /**
         * Each helper tests for exactly one constant, so only one of the three can be true.
         */
        fun big() = this == BIG

        fun none() = this == NONE

        fun small() = this == SMALL
    }

}
