/*
 * Feeds the dashboard's status card: a MediatorLiveData merges eleven sources from the
 * activity-scoped AppStatusVM and the injected settings repository into one shared DashboardState,
 * each through its own ResDataObserver. AppStatusBlocksBuilder maps that state into an AppStatus
 * that DashboardObserver receives while the view lives. Every onViewCreated rebuilds this wiring
 * and starts the block timeout check.
 */
package app.dashboard

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.player.Transformations
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import co.peldator.android.R
import app.databinding.FragmentRecommendationBinding
import co.peldator.android.ui.dashboard.identity.idtg.IdtgViewModel
import app.player.BaseInjectFragment
import app.repository.SettingsRepo
import license.LicenseVm
import app.mainpager.ScrollFadeViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import co.peldator.android.ui.utils.viewBinding as viewBindingDelegate
import feedback.survey.SurveyController
import kotlinx.coroutines.launch

class RecommendationFragment : BaseInjectFragment(R.layout.fragment_recommendation) {

    /**
     * Shared with the host activity, so its fragments get the same instance.
     */
    val appStatusViewModel: AppStatusVM by activityViewModels { viewModelFactory }
    /**
     * Holds the Lazy itself, not the view model; read it through .value.
     */
    @JvmField val settingsViewModel = activityViewModels<LicenseVm> { viewModelFactory }
    val idtgViewModel: IdtgViewModel by activityViewModels { viewModelFactory }
    @JvmField val securityViewModel = activityViewModels<ScrollFadeViewModel>()
    val binding by viewBindingDelegate(FragmentRecommendationBinding::bind)
    @JvmField var appStatus: AppStatus? = null
    @Inject
    lateinit var uiFactory: SurveyController
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var userProfileRepo: SettingsRepo
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reset on each view creation so an earlier view's status does not carry over.
        appStatus = null

        // run makes the view model the receiver for the sources below and for this@run.
        appStatusViewModel.run {

            // One state shared by every ResDataObserver below, each also given the mediator and an
            // index.
            val states = DashboardState()

            val result = MediatorLiveData<DashboardState>().apply {
                // The setup block disappears once enough blocks are finished
                addSource(combine(completeSetupBlocks.asFlow(), columnCount, remoteConfigManager.cardLayoutType()) { blocks, columns, remoteConfig ->
                    var finished = 0
                    blocks.forEach { if (it.isFinished) finished++ }

                    // Example: with 3 columns and 2 finished blocks this emits
                    // CompleteSetupAppStatus(2, 3, config); with 3 finished it reports completion,
                    // requests the CHECK_LIST prompt and emits null instead.
                    if (finished >= columns) {

                        // Runs on every combined emission in which finished reaches columns, not
                        // just the first.
                        appStatusViewModel.onBlockCompleted(AppStatus.CompleteSetupAppStatus(0, columns, remoteConfig))
                        superDedManager.requestPrompt(PromptType.CHECK_LIST)
                        null
                    } else {
                        AppStatus.CompleteSetupAppStatus(finished, columns, remoteConfig)
                    }
                }.asLiveData(), ResDataObserver(states, this, 0))
                addSource(weeklyReportHiddenAt.liveValue, ResDataObserver(states, this, 2))
                addSource(getDesktopShownAt.liveValue, ResDataObserver(states, this, 3))
                addSource(getDesktopHiddenAt.liveValue, ResDataObserver(states, this, 4))
                addSource(addAnotherEmailShownAt.liveValue, ResDataObserver(states, this, 5))
                addSource(licenseStatusProvider.observeLicense(), ResDataObserver(states, this, 6))
                addSource(getBlockCount(), ResDataObserver(states, this, 7))
                addSource(getAntivirusCount(), ResDataObserver(states, this, 8))
                // Scan list reduced to its size, so the observer gets a count.
                addSource(idtgRepo.observeScans().asLiveData().map { it.size }, ResDataObserver(states, this, 9))
                addSource(deviceRepo.getHaveDesktop(), ResDataObserver(states, this, 10))
                addSource(userProfileRepo.observeStatus(), ResDataObserver(states, this, 1))
            }

            // Every merged DashboardState goes through AppStatusBlocksBuilder, built with the view
            // model.
            val data: LiveData<AppStatus> = Transformations.map(result, AppStatusBlocksBuilder(this@run))

            // Runs in the view model's scope, so it outlives the view and is launched again on
            // each onViewCreated.
            viewModelScope.launch { checkBlocksTimeouts() }

            // Tied to the view lifecycle: when the view is destroyed, delivery stops and the
            // mediator's sources go inactive.
            data.observe(viewLifecycleOwner, DashboardObserver(this@RecommendationFragment, 0))
        }
    }

    /**
     * Display data for one status: optional texts plus drawable resource ids for image and
     * background.
     */
    data class AppStatusUI(
            @JvmField val status: AppStatus,
            @JvmField val title: String?,
            @JvmField val subtitle: String?,
            @JvmField @DrawableRes val imageResId: Int,
            @JvmField @DrawableRes val backgroundResId: Int
    )
    /**
     * Card size choice with one predicate per constant.
     */
    enum class CardSize {
        NONE,
        SMALL,
        BIG
        ;

        fun big() = this == BIG
        fun none() = this == NONE
        fun small() = this == SMALL
    }
}
