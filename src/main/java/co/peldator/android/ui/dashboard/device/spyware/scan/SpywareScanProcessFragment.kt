/*
 * Runs a spyware scan and shows its outcome on one screen. When the view is created it starts the
 * scan on the view model, loops a loading animation and collects the view model's state. When a
 * SpyScanResult arrives it fades in either the error or the success animation, logs analytics, and
 * fills contentLayout with rows for infected packages. The back button and navigateToMainScreen
 * both return to the first main-area destination found on the back stack.
 */
package co.peldator.android.ui.dashboard.device.spyware.scan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.auth.ui.ClickHandler
import app.databinding.CounterBinding
import app.databinding.LoadingStateBinding
import app.databinding.OptionBinding
import app.player.BaseInjectFragment
import app.player.ProgressTaskRunner
import app.player.addBackPressedCallback
import app.scan.result.PackageEntry
import app.util.mapEntry
import app.util.toInfectedResultItem
import antivirus.InfectedResultItem
import co.peldator.android.R
import co.peldator.android.ui.utils.viewBinding
import com.airbnb.lottie.LottieDrawable
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import spyware.scan.DetailViewModel
import spyware.scan.ScanAnimationStarter
import spyware.scan.SpyScanResult

class SpywareScanProcessFragment :
    BaseInjectFragment(R.layout.fragment_spyware_scan_process) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily from the injected factory, so injection must finish before the first access
     * in onViewCreated.
     */
    val viewModel: DetailViewModel by viewModels { viewModelFactory }

    private val bind by viewBinding(LoadingStateBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets data-bound expressions in the layout observe LiveData for as long as the view
        // lifecycle lasts.
        bind.lifecycleOwner = viewLifecycleOwner
        bind.viewModel = viewModel
        // The scan runs in the view model's scope, not the view's, so it is not cancelled when the
        // view is destroyed; each onViewCreated call starts startScan again.
        viewModel.viewModelScope.launch {
            viewModel.startScan()
        }

        // Both result animations start invisible so that only the one matching the result is faded
        // in later.
        bind.successAnimation.alpha = 0f
        bind.errorAnimation.alpha = 0f

        // Once the intro part has played, loop the rest of the animation back and forth
        bind.loadingAnimation.apply {
            val runner = ProgressTaskRunner()
            runner.addTask(0.2f) {
                setMinAndMaxProgress(0.2f, 1.0f)
                repeatCount = LottieDrawable.INFINITE
                repeatMode = LottieDrawable.REVERSE
            }
            addAnimatorUpdateListener(runner)
        }

        // Collection stops with the view lifecycle; states other than SpyScanResult are ignored.
        viewModel.state.onEach { state ->
            if (state is SpyScanResult) {
                if (state.hasInfected) {
                    bind.errorAnimation.apply {
                        animate().alpha(1f).start()
                        playAnimation()

                        val poser = ProgressTaskRunner()
                        poser.addTask(0.7f, ScanAnimationStarter(this))
                        addAnimatorUpdateListener(poser)
                    }
                    val infected = state.infected
                    val infectedCount = infected.size
                    // The analytics payload carries the number of infected entries; with 5 entries
                    // it sends 5.
                    val bundle = bundleOf("SumFoundSpyware" to infectedCount)
                    AnalyticsTracker.trackEvent(AnalyticsEvents.spywareResultBadShown, bundle)

                    // Long lists show the first two entries plus a counter for the rest
                    if (infected.size > 3) {
                        bind.contentLayout.addView(inflateVirusItem(PackageEntry(infected[0]).mapEntry(requireContext()).toInfectedResultItem()))
                        bind.contentLayout.addView(inflateVirusItem(PackageEntry(infected[1]).mapEntry(requireContext()).toInfectedResultItem()))

                        // With 5 entries, rows for infected[0] and infected[1] are added and the
                        // counter shows 3. Exactly 3 entries take the else branch and show 3 rows,
                        // so at most three rows ever appear.
                        val countDiff = infected.size - 2
                        val counter = CounterBinding.inflate(LayoutInflater.from(requireContext()))
                        counter.count = countDiff
                        bind.contentLayout.addView(counter.root)
                    } else {
                        // If infected is empty, no rows are added.
                        infected.forEach {
                            bind.contentLayout.addView(inflateVirusItem(PackageEntry(it).mapEntry(requireContext()).toInfectedResultItem()))
                        }
                    }

                } else {
                    // The clean result has its own event and adds no rows, so contentLayout keeps
                    // only what the layout declares.
                    AnalyticsTracker.trackEvent(AnalyticsEvents.spywareResultGoodShown)
                    bind.successAnimation.apply {
                        animate().alpha(1f).start()
                        playAnimation()
                    }
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        bind.actionButton.setOnClickListener(ClickHandler(this))

        // Replaces the default back handling, so pressing back leaves through the same navigation
        // as navigateToMainScreen.
        addBackPressedCallback(this) {
            navigateToMainScreen()
        }

        // Logged on every view creation, including re-creations.
        AnalyticsTracker.trackEvent(AnalyticsEvents.spywareDetectorScanStarted)
    }

    /**
     * Inflated with no parent, so the row is not attached until the caller adds it to
     * contentLayout.
     */
    private fun inflateVirusItem(item: InfectedResultItem): View {
        val optionBinding =
            OptionBinding.inflate(LayoutInflater.from(requireContext()))
        optionBinding.option = item
        return optionBinding.root
    }

    /**
     * Tries deviceStartFragment, then selvaRoFragment, then mainScreenPager, and stops at the
     * first one on the back stack, keeping that destination. Only when none of them is found does
     * it navigate to mainScreenPager afresh.
     */
    fun navigateToMainScreen() {
        findNavController().apply {
            // if fragment is in back stack pop this instance to it
            if (!popBackStack(R.id.deviceStartFragment, false) &&
                !popBackStack(R.id.selvaRoFragment, false) &&
                !popBackStack(R.id.mainScreenPager, false)
            ) {
                // else go to main screen
                navigate(
                    R.id.mainScreenPager, null,
                    navOptions {
                        anim {
                            enter = R.anim.fade_in_short
                            exit = R.anim.no_anim
                            // A value of -1 sets no animation for pop transitions.
                            popEnter = -1
                            popExit = -1
                        }
                        // Clears everything up to and including the nav_main graph, so the new
                        // main screen becomes the root of the back stack.
                        popUpTo(R.id.nav_main) {
                            inclusive = true
                        }
                    }
                )
            }
        }
    }
}
