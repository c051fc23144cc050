/*
 * Shows a confirmation dialog for removing the account whose name comes from the userName
 * navigation argument. On confirm it passes that name to removeAccountByEmail on the
 * activity-scoped InstaViewModel and closes; Back only closes.
 */
package co.peldator.android.ui.dashboard.inst

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import analytics.Analytics
import analytics.AnalyticsEvent
import base.BaseDialogFragment
import co.peldator.android.R
import co.peldator.android.databinding.FragmentRemoveInstDialogBinding
import co.peldator.android.ui.utils.viewBinding
import insta.InstRemoveEmailDialogFragmentArgs
import insta.InstaViewModel
import javax.inject.Inject

class InstRemoveEmailDialogFragment : BaseDialogFragment() {

    val bind by viewBinding(FragmentRemoveInstDialogBinding::bind)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because DialogFragment reads the style when it builds the dialog, which
        // happens after onCreate.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Dialog_MinWidth)
        Analytics.track(AnalyticsEvent.instRemoveEmailScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_remove_inst_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so the removal call goes to the same InstaViewModel instance
        // that other screens of that activity use.
        val viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(InstaViewModel::class.java)
        val email = InstRemoveEmailDialogFragmentArgs.fromBundle(requireArguments()).userName

        // A transparent window lets the layout's own background show instead of the theme's dialog
        // frame.
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(android.graphics.Color.TRANSPARENT)
        )

        bind.run {
            userName = email
            btnBack.setOnClickListener { dismiss() }
            btnRemove.setOnClickListener {
                viewModel.removeAccountByEmail(email)
                // The dialog closes right after the request and does not wait for the removal to
                // finish.
                dismiss()
            }
        }
    }
}
