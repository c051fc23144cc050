/*
 * Sets up the legal information screen by clipping its root to its outline and giving five views
 * their own SettingsLegalInfoClickListener.
 */
package co.peldator.android.ui.settings

import app.settings.actions.SettingsLegalInfoClickListener
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import co.peldator.android.R
import co.peldator.android.databinding.FragmentSettingsLegalInfoBinding
import co.peldator.android.ui.utils.viewBinding as viewBindingDelegate

class SettingsLegalInfoFragment : Fragment(R.layout.fragment_settings_legal_info) {
    private val bind by viewBindingDelegate(FragmentSettingsLegalInfoBinding::bind)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(bind) {
            rootLayout.clipToOutline = true
            // Each listener gets this fragment and a distinct index, from 0 for the icon through 4
            // for the action text; the index is the only thing that tells the instances apart, so
            // keep indices unique when adding views.
            iconView.setOnClickListener(SettingsLegalInfoClickListener(this@SettingsLegalInfoFragment, 0))
            titleText.setOnClickListener(SettingsLegalInfoClickListener(this@SettingsLegalInfoFragment, 1))
            subtitleText.setOnClickListener(SettingsLegalInfoClickListener(this@SettingsLegalInfoFragment, 2))
            trailingText.setOnClickListener(SettingsLegalInfoClickListener(this@SettingsLegalInfoFragment, 3))
            actionText.setOnClickListener(SettingsLegalInfoClickListener(this@SettingsLegalInfoFragment, 4))
        }
    }
}
