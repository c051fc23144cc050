/*
 * Screen that sends clicks from its second button, first button and icon to
 * SettingsConsentClickListener with indexes 0, 1 and 2. The injected SettingsRepo is not read in
 * this class.
 */
package co.peldator.android.ui.settings

import android.os.Bundle
import android.view.View
import app.player.BaseInjectFragment as BaseFragment
import co.peldator.android.R
import co.peldator.android.databinding.FragmentSettingsConsentBinding
import co.peldator.android.ui.utils.viewBinding as viewBindingDelegate
import javax.inject.Inject
import app.repository.SettingsRepo
import app.settings.actions.SettingsConsentClickListener

class SettingsConsentFragment : BaseFragment(R.layout.fragment_settings_consent) {

    @Inject
    lateinit var userProfileRepo: SettingsRepo

    val bind by viewBindingDelegate(FragmentSettingsConsentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The index does not follow the view names: secondButton is 0 and firstButton is 1.
        bind.secondButton.setOnClickListener(
            SettingsConsentClickListener(this, 0)
        )

        bind.firstButton.setOnClickListener(
            SettingsConsentClickListener(this, 1)
        )

        bind.iconView.setOnClickListener(
            SettingsConsentClickListener(this, 2)
        )

    }
}
