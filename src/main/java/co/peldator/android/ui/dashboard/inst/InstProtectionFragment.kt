/*
 * Hosts the protection screen on the Instagram base fragment, supplying it a WebView and reacting
 * to two inputs. A view model shared with the activity reports whether the app is installed. The
 * base class's activity-status flow decides between starting the in-app flow and moving to the
 * activity-disabled screen. Header views change their activated state as the content scrolls, and
 * the view appears with a reveal animation.
 */
package co.peldator.android.ui.dashboard.inst

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import co.peldator.android.R
import co.peldator.android.databinding.FragmentInstagramProtectionBinding
import co.peldator.android.ui.utils.viewBinding
import instagram.BaseInstagramFragment
import instagram.InstagramProtectionViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import utils.isFragmentInBackStack
import utils.showFromRevealAnimation

class InstProtectionFragment : BaseInstagramFragment(
    fragmentRes = R.layout.fragment_instagram_protection,
    initialActivityStatus = ActivityStatus.DISABLE_ACTIVITY_STATUS
) {

    private val bindingDelegate = viewBinding(InstProtectionBinder)
    private val bind: FragmentInstagramProtectionBinding by bindingDelegate

    /**
     * Must be injected before viewModel is first read, because the delegate asks this factory for
     * the model when it creates it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val webView: WebView
        get() = bind.webView

    private val viewModel: InstagramProtectionViewModel   // scope on activity
            by activityViewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets data-binding expressions observe LiveData for as long as the view lives.
        bind.lifecycleOwner = viewLifecycleOwner
        bind.viewModel = viewModel
        bind.btnActivity.setOnClickListener {
            showInstagram()
        }
        val navController = NavHostFragment.findNavController(this)
        bind.btnInfo.setOnClickListener {
            navController.navigate(R.id.instagramProtectionFragment_to_ig_activity_tutorial)
        }

        viewModel.isInstagramInstalled.observe(viewLifecycleOwner) { installed ->
            if (!installed) {
                // Leaves this screen when the app is reported as not installed.
                navController.popBackStack()
            }
        }

        // Collected in the view's lifecycle scope, so collection stops when the view is destroyed.
        activityStatusChecker.isActivityEnabled
            .onEach {
                if (it) {
                    bind.btnActivity.isVisible = true
                    startInstagramFlow()
                } else {
                    // Navigates to the disabled screen only while this destination is still in the
                    // back stack.
                    if (navController.isFragmentInBackStack(R.id.instagramProtectionFragment)) {
                        navController.navigate(R.id.inst_protection_to_activity_disabled)
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        bind.btnPopBack.setOnClickListener {
            navController.popBackStack()
        }

        val headerViews = arrayOf<View>(
            bind.btnPopBack,
            bind.appCompatTextView16,
            bind.appCompatTextView17
        )
        // Marks the header views while the content is scrolled away from the top
        bind.contentScroll.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            headerViews.forEach { it.isActivated = scrollY > 0 }
        }

        view.showFromRevealAnimation()
    }

    private object InstProtectionBinder : (View) -> FragmentInstagramProtectionBinding {
        override fun invoke(view: View) = FragmentInstagramProtectionBinding.bind(view)
    }
}
