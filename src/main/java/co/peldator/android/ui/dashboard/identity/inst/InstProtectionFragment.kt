/*
 * Hosts the web view screen for the DISABLE_ACTIVITY_STATUS step and hands its WebView to
 * InstagramWebViewFragment through getWebView. State comes from an InstViewModel shared at
 * activity scope and built by viewModelFactory. While the view lives, the base's
 * webViewState.notificationsData flow decides the outcome. True shows the primary button and an
 * error dialog, and false moves on to the activity-disabled screen.
 */
package co.peldator.android.ui.dashboard.identity.inst

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.auth.ui.ClickHandler
import co.peldator.android.R
import app.player.installInsetsListener
import app.player.isCurrentDestination
import app.core.TaggedObserver
import co.peldator.android.ui.utils.viewBinding as viewBindingDelegate
import app.inst.InstViewModel
import app.inst.InstagramWebViewFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.dashboard.listeners.NavClickListener
import app.autoscan.DeviceAreaScrollListener

class InstProtectionFragment : InstagramWebViewFragment(R.layout.fragment_instagram_protection,
                                                        InstFlowState.DISABLE_ACTIVITY_STATUS) {
    /**
     * Must be assigned before viewModel is first read in onViewCreated, or the lateinit access
     * throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    override fun getWebView(): WebView = bind.webView
    private val bind by viewBindingDelegate(ProtectionBindFunction)
    /**
     * Activity-scoped, so other fragments asking for InstViewModel in the same activity get this
     * instance.
     */
    private val viewModel: InstViewModel by activityViewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets LiveData read by the layout's binding expressions update the views while the view
        // lifecycle is active.
        bind.setLifecycleOwner(viewLifecycleOwner)
        bind.setViewState(viewModel)
        bind.primaryButton.setOnClickListener(ClickHandler(this))
        // with returns the onEach flow as its last expression, and launchIn starts it in the
        // view's lifecycle scope, so collection stops when the view is destroyed.
        with(findNavController()) {
            bind.secondaryButton.setOnClickListener(NavClickListener(this, 5))
            viewModel.instUiData.observe(viewLifecycleOwner, TaggedObserver(this@with))
            // Leave this screen once the activity status is reported as disabled
            webViewState.notificationsData.onEach { enabled ->
                if (enabled) {
                    bind.primaryButton.visibility = View.VISIBLE
                    showErrorDialog()
                } else {
                    // Skips navigation if false arrives after this screen is no longer current,
                    // where the Navigation component would reject this action.
                    if (isCurrentDestination(R.id.instagramProtectionFragment)) {
                        navigate(
                            R.id.inst_protection_to_activity_disabled,
                            null,
                            null
                        )
                    }
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        bind.icon.setOnClickListener(
            NavClickListener(
                findNavController(),
                6
            )
        )
        bind.scrollView.setOnScrollChangeListener(
            DeviceAreaScrollListener(
                arrayOf(bind.icon, bind.titleText, bind.subtitleText),
                1
            )
        )
        installInsetsListener(view)
    }
}
