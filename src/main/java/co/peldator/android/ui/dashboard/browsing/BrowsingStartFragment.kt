/*
 * Shows the browsing area's start screen. It logs which area was shown and binds networkViewModel
 * to the layout. It observes VPN status for the view's lifetime. The icon and the footer header
 * share one click-listener type, told apart by an int code, and the footer switch reports changes
 * to this fragment.
 */
package co.peldator.android.ui.dashboard.browsing

import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.analytics.SectionType
import android.os.Bundle
import android.view.View
import app.browsing.BrowsingStartClickListener
import app.browsing.SwitchChangeListener
import co.peldator.android.R
import co.peldator.android.databinding.FragmentBrowsingStartBinding
import app.core.TaggedObserver
import app.dashboard.listeners.PermissionFragment
import co.peldator.android.ui.utils.viewBinding as viewBindingDelegate

class BrowsingStartFragment :
    PermissionFragment(
        R.layout.fragment_browsing_start
    ) {

    val bind: FragmentBrowsingStartBinding by viewBindingDelegate(FragmentBrowsingStartBinding::bind)

    override fun getScreenName(): String {
        return "FeatureArea"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The subject is a fixed constant, so only the BROWSING branch runs and shownAreaBrowsing
        // is logged on every view creation.
        when (SectionType.BROWSING) {
            SectionType.DEVICE -> AnalyticsTracker.trackEvent(AnalyticsEvents.shownAreaDevice)
            SectionType.BROWSING -> AnalyticsTracker.trackEvent(AnalyticsEvents.shownAreaBrowsing)
            SectionType.NETWORK -> AnalyticsTracker.trackEvent(AnalyticsEvents.shownAreaNetwork)
            SectionType.IDENTITY -> AnalyticsTracker.trackEvent(AnalyticsEvents.shownAreaIdentity)
            else -> {}
        }

        bind.setViewModel(networkViewModel)
        bind.lifecycleOwner = viewLifecycleOwner
        // The icon passes code 0x00. The footer header below passes 0x01 to the same listener
        // class.
        bind.iconImage.setOnClickListener(BrowsingStartClickListener(this, 0x00))
        bind.footer.toggleSwitch.setOnCheckedChangeListener(SwitchChangeListener(this))
        networkViewModel.vpnStatus
            .observe(viewLifecycleOwner, TaggedObserver(this))
        // Clipping to the outline makes the footer's children draw inside the outline of its
        // background shape, such as rounded corners.
        bind.footer.root.setClipToOutline(true)
        bind.footer.header.root.setOnClickListener(
            BrowsingStartClickListener(
                this,
                0x01
            )
        )
    }
}
