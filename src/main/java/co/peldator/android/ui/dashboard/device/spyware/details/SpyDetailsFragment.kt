/*
 * Shows a details screen for one app named by the packageName navigation argument, binding a
 * BreachViewModel built for that package to the layout. The back icon and the buttons all share
 * SpyDetailsClickListener, told apart by an index from 0 to 3. Both checkboxes share
 * SpyDetailsCheckListener with indices 0 and 1. Each listener is built once per view and holds
 * this fragment.
 */
package co.peldator.android.ui.dashboard.device.spyware.details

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
import co.peldator.android.databinding.FragmentSpywareDetailsBinding
import app.core.TaggedObserver
import app.di.ViewModelFactory
import co.peldator.android.ui.utils.viewBinding as viewBindingDelegate
import javax.inject.Inject
import app.spyware.BreachViewModel
import app.spyware.SpyDetailsFragmentArgs
import app.spyware.SpyDetailsCheckListener
import app.spyware.SpyDetailsClickListener

class SpyDetailsFragment : BaseFragment(R.layout.fragment_spyware_details) {

    val binding: FragmentSpywareDetailsBinding by viewBindingDelegate(FragmentSpywareDetailsBinding::bind)

    private val args by navArgs<SpyDetailsFragmentArgs>()

    @Inject
    lateinit var assistedFactory: BreachViewModel.Factory

    /**
     * Built on first access in onViewCreated, so assistedFactory must be injected by then.
     */
    val viewModel by viewModels<BreachViewModel> {
        ViewModelFactory(assistedFactory.create(args.packageName))
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val sharedViewModel by activityViewModels<ChatViewModel> { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            terms = viewModel
            // Needed for data binding to follow LiveData bound through terms.
            lifecycleOwner = viewLifecycleOwner

            actionButton.setOnClickListener(SpyDetailsClickListener(this@SpyDetailsFragment, 2))
            secondaryButton.setOnClickListener(SpyDetailsClickListener(this@SpyDetailsFragment, 1))

            // Each box expands only its own section.
            secondCheckBox.setOnCheckedChangeListener(SpyDetailsCheckListener(this@SpyDetailsFragment, 1))
            firstCheckBox.setOnCheckedChangeListener(SpyDetailsCheckListener(this@SpyDetailsFragment, 0))

            primaryButton.setOnClickListener(SpyDetailsClickListener(this@SpyDetailsFragment, 3))
            // Index 0 is the back icon, while indices 1 to 3 are the buttons.
            leftIcon.setOnClickListener(SpyDetailsClickListener(this@SpyDetailsFragment, 0))
        }
        // Observing with the view lifecycle removes the observer when the view is destroyed.
        viewModel.infectedApp.observe(viewLifecycleOwner, TaggedObserver(this))
    }

}
