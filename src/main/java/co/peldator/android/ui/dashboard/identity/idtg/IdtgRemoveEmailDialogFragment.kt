/*
 * Shows a dialog with one email address from its navigation arguments and two buttons that both
 * close it through navigateUp. One of them first calls removeEmail on the activity-scoped IdtgVM,
 * the same instance the leaks list reads from when both run in one activity.
 */
package co.peldator.android.ui.dashboard.identity.idtg

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import base.BaseDialogFragment
import co.peldator.android.R
import co.peldator.android.databinding.FragmentRemoveEmailDialogBinding
import identity.IdtgRemoveEmailDialogFragmentArgs
import javax.inject.Inject
import co.peldator.android.ui.utils.viewBinding as viewBindingDelegate

class IdtgRemoveEmailDialogFragment: BaseDialogFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val bind by viewBindingDelegate(FragmentRemoveEmailDialogBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it sits in
        // onCreate rather than onViewCreated; STYLE_NO_TITLE drops the title bar.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Dialog_MinWidth)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_remove_email_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requested from the activity's store, so removeEmail acts on the view model shared with
        // the other identity screens rather than a dialog-local copy.
        val viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(IdtgVM::class.java)

        // Clears the window's default background so only what the layout itself draws is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // requireArguments throws IllegalStateException if the dialog is ever opened without
        // arguments.
        val emailId = IdtgRemoveEmailDialogFragmentArgs.fromBundle(requireArguments()).emailId

        with (bind) {
            text = emailId
            confirmButton.setOnClickListener { findNavController().navigateUp() }
            declineButton.setOnClickListener {
                viewModel.removeEmail(emailId)
                findNavController().navigateUp()
            }
        }
    }
}
