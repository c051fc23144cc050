/*
 * Shows one detected threat, chosen by the path in the navigation arguments, and connects the
 * screen's buttons to the view model's repository, the system settings screen and the shared chat.
 * The view model is built for this fragment from that path through an injected assisted factory.
 * The chat view model is scoped to the activity, so a message sent here reaches the same instance
 * the chat screen uses. Whenever the observed threat state is null, the screen navigates up.
 */
package co.peldator.android.ui.dashboard.device.virusdetails

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.android.core.analytics.Analytics
import app.android.core.analytics.AnalyticsEvent
import app.android.core.di.AssistedViewModelFactory
import app.android.core.ui.dashboard.chat.ChatViewModel
import app.android.core.ui.dashboard.device.virusdetails.VirusDetailsArgs
import app.android.core.ui.dashboard.device.virusdetails.VirusDetailsViewModel
import app.android.core.ui.dialogs.HelpBottomSheet
import app.android.core.ui.dialogs.MessageDialog
import co.peldator.android.R
import co.peldator.android.databinding.FragmentVirusDetailsBinding
import co.peldator.android.ui.utils.getPrefBoolean
import co.peldator.android.ui.utils.putPrefBoolean
import co.peldator.android.ui.utils.setBottomPadding
import co.peldator.android.ui.utils.viewBinding
import g0.a.f.d
import javax.inject.Inject

class VirusDetailsFragment : d(R.layout.fragment_virus_details) {

    /**
     * Must be injected before the view model is first read, because the lazy factory lambda calls
     * create with args.path.
     */
    @Inject lateinit var assisted: VirusDetailsViewModel.Factory

    private val args by navArgs<VirusDetailsArgs>()
    private val bind by viewBinding(FragmentVirusDetailsBinding::bind)

    /**
     * Created lazily on first access in onViewCreated, and bound to exactly this threat through
     * the path handed to the factory.
     */
    private val viewModel by viewModels<VirusDetailsViewModel> {
        AssistedViewModelFactory(assisted.create(args.path))
    }

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    private val chatViewModel: ChatViewModel by activityViewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding the view model and a lifecycle owner lets layout expressions observe its
        // LiveData; without the owner, bound values would not refresh.
        bind.vm = viewModel
        bind.lifecycleOwner = viewLifecycleOwner

        // When checked, the scroll container's bottom padding is set to 64dp converted to pixels,
        // for example 128px at density 2.
        bind.unWhitelistCheckBox.setOnCheckedChangeListener { _, isChecked ->
            bind.isModPressed = isChecked
            if (isChecked) {
                bind.containerScroll.setBottomPadding(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        64f,
                        requireContext().resources.displayMetrics
                    ).toInt()
                )
            }
        }

        // Same pattern with 120dp, which is 240px at density 2.
        bind.ignoreCheckBox.setOnCheckedChangeListener { _, isChecked ->
            bind.isAllPressed = isChecked
            if (isChecked) {
                bind.containerScroll.setBottomPadding(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        120f,
                        requireContext().resources.displayMetrics
                    ).toInt()
                )
            }
        }

        bind.backButton.setOnClickListener {
            findNavController().navigateUp()
        }

        bind.ignoreButton.setOnClickListener {
            Analytics.logEvent(AnalyticsEvent.IGNORE_VIRUS_CLICK)
            // Shared by the dialog's top button and the direct path, so both ignore the threat by
            // path and then leave the screen.
            val ignoreVirus: () -> Unit = {
                viewModel.repository.ignoreVirus(viewModel.path)
                findNavController().navigateUp()
            }
            // The warning popup is shown only the first time a threat is ignored
            if (requireContext().getPrefBoolean("needToShowVirusIgnorePopup", true)) {
                // The flag is cleared before the dialog is shown, so closing the dialog without
                // confirming still skips the popup next time.
                requireContext().putPrefBoolean("needToShowVirusIgnorePopup", false)
                val dialog = MessageDialog(requireActivity())
                dialog.title.setText(R.string.antivirus_ignore_warning_title)
                dialog.setSubtitle(R.string.antivirus_ignore_warning_subtitle)
                dialog.setTopButton(R.string.antivirus_ignore_warning_btn_top, ignoreVirus)
                // The bottom button has no action, so it only closes the dialog and the threat is
                // not ignored.
                dialog.setBottomButton(R.string.antivirus_ignore_warning_btn_bottom, null)
                dialog.image.setImageResource(R.drawable.img_virus)
                dialog.image.scaleType = ImageView.ScaleType.FIT_CENTER
                // Applies 40dp of padding on every side of the image, converted with the dialog's
                // own display metrics.
                val padding = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    40f,
                    dialog.context.resources.displayMetrics
                ).toInt()
                dialog.image.setPadding(padding, padding, padding, padding)
                dialog.image.visibility = View.VISIBLE
                dialog.dialog.setCancelable(true)
                dialog.dialog.show()
            } else {
                ignoreVirus()
            }
        }

        bind.fixButton.setOnClickListener {
            // Reads the current state once; when it is null, the tap does nothing.
            val virus = viewModel.state.value
            if (virus != null) {
                // For an application threat, this screen closes and the system app details page
                // opens for a URI made of "package:" plus the threat's package name.
                if (virus.isApplication()) {
                    findNavController().navigateUp()
                    Analytics.logEvent(AnalyticsEvent.UNINSTALL_VIRUS_CLICK)
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    intent.data = Uri.parse("package:" + virus.packageName)
                    startActivity(intent)
                } else {
                    Analytics.logEvent(AnalyticsEvent.REMOVE_VIRUS_CLICK)
                    // Other threats are removed through the repository by path. The screen stays
                    // open until the state observer receives null.
                    viewModel.repository.removeVirus(viewModel.path)
                }
            }
        }

        bind.getHelpButton.setOnClickListener {
            val helpBottomSheet = HelpBottomSheet(requireContext())
            helpBottomSheet.addItem(
                HelpBottomSheet.Item(
                    R.string.virus_details_get_help_button_title,
                    R.drawable.ic_get_help,
                    highlighted = true
                ) {
                    // Pops back to the main pager, keeping it on the stack, then sends a preset
                    // message containing the package name, or an empty string when state is null.
                    findNavController().popBackStack(R.id.mainScreenPager, false)
                    chatViewModel.sendMessage(
                        getString(
                            R.string.chat_preset_message_virus_fix,
                            viewModel.state.value?.packageName.orEmpty()
                        ),
                        false
                    )
                }
            )
            helpBottomSheet.dialog.show()
        }

        // Closes the screen whenever the state holds no threat, whether it was absent when the
        // screen opened or cleared later.
        viewModel.state.observe(viewLifecycleOwner, Observer {
            if (it == null) {
                findNavController().navigateUp()
            }
        })

        // Logged on every view creation, including when the view is recreated after returning from
        // the back stack.
        Analytics.logEvent(AnalyticsEvent.VIRUS_DETAILS_OPENED)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
