/*
 * Shows the bundled android_third_party.html page in a WebView, with a button that hands this
 * fragment to a back-navigation click handler.
 */
package co.peldator.android.ui.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import co.peldator.android.R
import co.peldator.android.databinding.FragmentSettingsThirdPartyBinding
import co.peldator.android.ui.utils.viewBinding as viewBindingDelegate
import app.auth.ui.ClickHandler as PopBackClickHandler

class SettingsThirdPartyFragment : Fragment(R.layout.fragment_settings_third_party) {
    private val bind by viewBindingDelegate(FragmentSettingsThirdPartyBinding::bind)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(bind) {
            layoutRoot.clipToOutline = true
            btnPopBack.setOnClickListener(PopBackClickHandler(this@SettingsThirdPartyFragment))
            webView.apply {
                loadUrl("file:///android_asset/android_third_party.html")
                scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
                // Together these zoom the page out so that its full width fits the WebView.
                settings.loadWithOverviewMode = true
                settings.useWideViewPort = true
            }
        }
    }
}
