/*
 * A screen shown after a connection, whose texts, flag and analytics tag are chosen from a numeric
 * feature in its navigation arguments. It first logs an event tagged with the feature. It then
 * fills the binding's title, subtitle and enabled flag for that feature. Once laid out, it
 * animates the title, subtitle and root views in. Finally it sets the Lottie image folder, wires
 * the action button to a click handler and dismisses any survey through the injected controller.
 */
package co.peldator.android.ui.dashboard.browsing.alert

import app.browsing2.BrowsingVpnConnectedFragmentArgs
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import co.peldator.android.R
import app.player.BaseInjectFragment
import app.player.ViewAnimations
import databinding.FragmentBrowsingVpnConnectedBinding
import co.peldator.android.ui.utils.viewBinding
import app.auth.ui.ClickHandler as BrowsingVpnConnectedFragmentClickHandler
import feedback.survey.SurveyController
import javax.inject.Inject

class BrowsingVpnConnectedFragment : BaseInjectFragment(R.layout.fragment_browsing_vpn_connected) {

    val bind by viewBinding(FragmentBrowsingVpnConnectedBinding::bind)

    @Inject
    lateinit var scenarioJournal: SurveyController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws IllegalStateException if the fragment was created without an
        // arguments bundle.
        val args = BrowsingVpnConnectedFragmentArgs.fromBundle(requireArguments())
        // Only 234 and 345 are handled. Any other value logs nothing and leaves subtitleText,
        // titleText and enabledFlag at whatever the binding already holds.
        when (args.feature) {
            234 -> {
                AnalyticsTracker.trackEvent(AnalyticsEvents.connectedShown, bundleOf("Feature" to "RestrictionFree"))
                bind.subtitleText = getString(R.string.browsing_infoModal_restrFreeContent_title)
                bind.titleText = getString(R.string.browsing_infoModal_restrFreeContent_description)
                bind.enabledFlag = true
            }
            345 -> {
                AnalyticsTracker.trackEvent(AnalyticsEvents.connectedShown, bundleOf("Feature" to "PublicWifi"))
                bind.subtitleText = getString(R.string.networking_infoModal_secure_wifi_title)
                bind.titleText = getString(R.string.networking_infoModal_secure_wifi_description)
                bind.enabledFlag = false
            }
        }
        // doOnLayout runs the block once the view has been measured and laid out, immediately if
        // it already has been. The scale animation therefore starts from real sizes and positions.
        view.doOnLayout {
            ViewAnimations.animateViewsIn(
                arrayOf<View>(bind.textTitle, bind.textSubtitle, bind.layoutRoot),
                duration = 700L,
                scale = 0.3F
            )
        }
        // Lottie loads the animation's image assets from this folder under assets.
        bind.lottieView.setImageAssetsFolder("images/anim_ok")
        bind.actionButton.setOnClickListener(BrowsingVpnConnectedFragmentClickHandler(this))

        // The survey is dismissed on every view creation of this screen.
        scenarioJournal.dismissSurvey()
    }
}
