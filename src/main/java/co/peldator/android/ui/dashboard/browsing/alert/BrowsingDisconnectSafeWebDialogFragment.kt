/*
 * A dialog fragment with no title bar and a transparent window background that inflates its own
 * layout. It logs a shown event and hands each of its three buttons a click listener holding this
 * fragment and an index. Which button was pressed reaches the listener only through that index.
 * The activity-scoped view model is created lazily from the injected factory.
 */
package co.peldator.android.ui.dashboard.browsing.alert

import app.browsing2.BrowsingDialogClickListener
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import base.BaseDialogFragment
import app.browsing.BrowsingViewModel
import co.peldator.android.R
import databinding.FragmentDisconnectSafeWebDialogBinding
import co.peldator.android.ui.utils.viewBinding
import javax.inject.Inject

class BrowsingDisconnectSafeWebDialogFragment : BaseDialogFragment() {
    val bind by viewBinding(FragmentDisconnectSafeWebDialogBinding::bind)
    val viewModel by activityViewModels<BrowsingViewModel> { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run here, before the dialog is built in onCreateDialog, or the default
        // title bar and theme would be used.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Dialog_MinWidth)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_disconnect_safe_web_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The transparent window background means only the inflated layout's own background is
        // drawn, not the default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // This runs on every view creation, so a recreated dialog, for example after rotation,
        // logs the event again.
        AnalyticsTracker.trackEvent(AnalyticsEvents.disconnectPrivateBrowsingPopUpShown)

        // The three listeners differ only in their index (0, 1 and 2), so changing an index
        // changes which action a button triggers.
        bind.primaryButton.setOnClickListener(
            BrowsingDialogClickListener(this, 0)
        )

        bind.secondaryButton.setOnClickListener(
            BrowsingDialogClickListener(this, 1)
        )

        bind.tertiaryButton.setOnClickListener(
            BrowsingDialogClickListener(this, 2)
        )

    }
}
