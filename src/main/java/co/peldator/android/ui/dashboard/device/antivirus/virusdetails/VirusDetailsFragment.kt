/*
 * Shows a details screen for one item chosen by the path navigation argument, binding a
 * VirusDetailsVM built for that path to the layout and wiring each control. Checkbox changes and
 * sharing go to separate handler classes that are given this fragment, while the action and
 * secondary buttons call the view model directly.
 */
package co.peldator.android.ui.dashboard.device.antivirus.virusdetails

import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.player.BaseInjectFragment as BaseFragment
import app.chat.list.ChatViewModel
import co.peldator.android.R
import co.peldator.android.databinding.FragmentVirusDetailsBinding
import app.core.TaggedObserver
import app.di.ViewModelFactory
import co.peldator.android.ui.utils.viewBinding as viewBindingDelegate
import javax.inject.Inject
import antivirus.details.VirusDetailsFragmentArgs
import antivirus.details.VirusDetailsVM
import antivirus.details.VirusDetailsCheckListener
import antivirus.details.VirusDetailsShareAction

class VirusDetailsFragment : BaseFragment(R.layout.fragment_virus_details) {

    @Inject
    lateinit var assistedFactory: VirusDetailsVM.Factory

    private val args by navArgs<VirusDetailsFragmentArgs>()

    val bind: FragmentVirusDetailsBinding by viewBindingDelegate(FragmentVirusDetailsBinding::bind)

    /**
     * Runs only on first access, which happens in onViewCreated, so assistedFactory must be
     * injected and args readable by then.
     */
    val viewModel by viewModels<VirusDetailsVM> {
        ViewModelFactory(assistedFactory.create(args.path))
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Activity-scoped, so it is shared with the activity's other fragments rather than tied to
     * this one.
     */
    val sharedViewModel by activityViewModels<ChatViewModel> { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind.selectedItem = viewModel
        bind.lifecycleOwner = viewLifecycleOwner

        bind.apply {

            // A fresh listener is built on every change, tagged 0 for the second box and 1 for the
            // first.
            secondCheckBox.setOnCheckedChangeListener { _, isChecked ->
                VirusDetailsCheckListener(this@VirusDetailsFragment, 0).onCheckedChanged(secondCheckBox, isChecked)
            }
            firstCheckBox.setOnCheckedChangeListener { _, isChecked ->
                VirusDetailsCheckListener(this@VirusDetailsFragment, 1).onCheckedChanged(firstCheckBox, isChecked)
            }

            actionButton.setOnClickListener { viewModel.onActionClick() }
            secondaryButton.setOnClickListener { viewModel.onSecondaryClick() }
            primaryButton.setOnClickListener { VirusDetailsShareAction(this@VirusDetailsFragment).invoke() }
            leftIcon.setOnClickListener { findNavController().popBackStack() }
        }

        // Tied to the view lifecycle so a recreated view does not stack a second observer.
        viewModel.currentItem.observe(viewLifecycleOwner, TaggedObserver(this))

        // Fires on each view creation, including a return from the back stack.
        AnalyticsTracker.trackEvent(AnalyticsEvents.virusesDetailsShow)
    }
}
