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

class SpyDetailsFragment : BaseFragment(R.layout.fragment_spyware_details) {

    val bind: FragmentSpywareDetailsBinding by viewBindingDelegate(FragmentSpywareDetailsBinding::bind)

    private val args by navArgs<SpyDetailsFragmentArgs>()

    @Inject
    lateinit var assisted: BreachViewModel.Factory

    /**
     * Built lazily on first access with the package name from the navigation arguments, so
     * injection must precede it.
     */
    val viewModel by viewModels<BreachViewModel> {
        ViewModelFactory(assisted.create(args.packageName))
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so fragments in that activity share one instance.
     */
    private val sharedViewModel by activityViewModels<ChatViewModel> { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind.apply {
            terms = viewModel
            lifecycleOwner = viewLifecycleOwner

            actionButton.setOnClickListener { viewModel.onActionClick() }
            secondaryButton.setOnClickListener { viewModel.onSecondaryClick() }

            // Each box forwards only its own state; the view model gets whichever box changed
            // last.
            secondCheckBox.setOnCheckedChangeListener { _, isChecked ->
                viewModel.checkboxChecked(isChecked)
            }
            firstCheckBox.setOnCheckedChangeListener { _, isChecked ->
                viewModel.checkboxChecked(isChecked)
            }

            primaryButton.setOnClickListener { viewModel.online() }
            leftIcon.setOnClickListener { findNavController().navigateUp() }
        }
        // Tied to the view lifecycle, so a recreated view does not add a second observer.
        viewModel.currentItem.observe(viewLifecycleOwner, TaggedObserver(this))
    }

}
