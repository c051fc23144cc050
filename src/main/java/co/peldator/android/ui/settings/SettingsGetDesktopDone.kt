/*
 * Confirmation screen that shows the email from its fragment arguments. Clicks from its primary
 * button, secondary button and icon go to SettingsGetDesktopDoneClickListener as indexes 0, 1 and
 * 2.
 */
package co.peldator.android.ui.settings

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import co.peldator.android.R
import co.peldator.android.databinding.FragmentSettingsGetDesktopDoneBinding
import co.peldator.android.ui.utils.viewBinding as viewBindingDelegate
import app.settings.actions.SettingsGetDesktopDoneArgs
import app.settings.actions.SettingsGetDesktopDoneClickListener

class SettingsGetDesktopDone : Fragment(R.layout.fragment_settings_get_desktop_done) {

    val bind by viewBindingDelegate(FragmentSettingsGetDesktopDoneBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws IllegalStateException if the fragment has no arguments, so this
        // screen must always be opened with the email argument set.
        bind.text = SettingsGetDesktopDoneArgs.fromBundle(requireArguments()).email

        bind.primaryButton.setOnClickListener(
            SettingsGetDesktopDoneClickListener(this, 0)
        )

        bind.secondaryButton.setOnClickListener(
            SettingsGetDesktopDoneClickListener(this, 1)
        )

        bind.iconView.setOnClickListener(
            SettingsGetDesktopDoneClickListener(this, 2)
        )

        bind.titleView.apply {
            // OR-ing in UNDERLINE_TEXT_FLAG underlines the title while keeping the paint flags
            // already set.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

    }
}
