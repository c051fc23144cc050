/*
 * Screen that logs a screen-shown analytics event when its view is created. It binds its layout to
 * a fragment-scoped SettingsGetDesktopViewModel made by viewModelFactory. It also observes that
 * view model's sendState through a TaggedObserver given this fragment. The public showEmailBalloon
 * shows a message balloon under the email field.
 */
package co.peldator.android.ui.settings

import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.player.BaseInjectFragment as BaseFragment
import co.peldator.android.R
import co.peldator.android.databinding.FragmentSettingsGetDesktopBinding
import com.skydoves.balloon.ArrowOrientation
import app.player.BalloonUtils
import app.player.postLayout
import co.peldator.android.ui.utils.viewBinding as viewBindingDelegate
import app.auth.ui.ClickHandler
import javax.inject.Inject
import app.core.TaggedObserver

class SettingsGetDesktop : BaseFragment(R.layout.fragment_settings_get_desktop) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val bind by viewBindingDelegate(FragmentSettingsGetDesktopBinding::bind)

    val viewModel: SettingsGetDesktopViewModel by viewModels { viewModelFactory }

    /**
     * Shows a balloon with the given message anchored to the email field.
     */
    fun showEmailBalloon(message: String) {
        // Builds a blue balloon with the message and an upward arrow, then shows it below
        // inputEmail with no horizontal offset and 8 dp of vertical offset converted to pixels.
        // Reading viewLifecycleOwner throws when there is no view, so this must only be called
        // while the view exists.
        BalloonUtils
            .createBlueBalloonBuilder(requireContext(), viewLifecycleOwner).apply {
                setText(message)
                setArrowOrientation(ArrowOrientation.TOP)
            }.build().apply {
                this.showAlignBottom(
                    bind.inputEmail,
                    0,
                    BalloonUtils.dpToPx(8.0f, requireContext())
                )
            }
    }

    override fun onPause() {
        super.onPause()
        view?.postLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsTracker.trackEvent(AnalyticsEvents.settingsGetAppForMacScreenShown)

        // Setting the binding's settingsState variable lets the layout's data-binding expressions
        // read from the view model.
        bind.settingsState = viewModel

        bind.icon.setOnClickListener(ClickHandler(this))

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, even
        // if the fragment itself lives on.
        viewModel.sendState.observe(viewLifecycleOwner, TaggedObserver(this))

    }
}
