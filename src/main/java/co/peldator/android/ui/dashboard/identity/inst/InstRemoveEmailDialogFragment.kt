/*
 * Confirmation dialog that shows the user name taken from its arguments and wires two buttons to
 * external listeners. It logs an analytics event in onCreate, then in onViewCreated it fetches the
 * activity-scoped InstViewModel and hands that view model and the name to the action button's
 * listener. viewModelFactory must be assigned before onViewCreated runs.
 */
package co.peldator.android.ui.dashboard.identity.inst

import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import base.BaseDialogFragment
import co.peldator.android.R
import co.peldator.android.databinding.FragmentRemoveInstDialogBinding
import app.auth.ui.ClickHandler
import app.identity.ActionClickListener
import instagram.InstRemoveEmailArgs
import app.inst.InstViewModel
import co.peldator.android.ui.utils.viewBinding as viewBindingDelegate

class InstRemoveEmailDialogFragment : BaseDialogFragment() {

    val bindingDelegate = viewBindingDelegate(FragmentRemoveInstDialogBinding::bind)
    val bind: FragmentRemoveInstDialogBinding by bindingDelegate

    /**
     * Read in onViewCreated; if it was never assigned, Kotlin throws
     * UninitializedPropertyAccessException there.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Dialog_MinWidth)
        // This runs on every fragment creation, so a dialog recreated after a configuration change
        // logs the event again.
        AnalyticsTracker.trackEvent(AnalyticsEvents.removeAccountPopUpShown)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_remove_inst_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedViewState: Bundle?) {
        super.onViewCreated(view, savedViewState)
        // The model is scoped to the activity, so it is the same instance other fragments of that
        // activity get from the same factory.
        val viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(InstViewModel::class.java)
        // requireArguments throws if the dialog was shown without an arguments bundle.
        val email = InstRemoveEmailArgs.fromBundle(requireArguments()).userName

        // A transparent window background leaves only the inflated layout visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        bind.apply {
            label = email
            buttonFreeTrial.setOnClickListener(ClickHandler(this@InstRemoveEmailDialogFragment))
            button.setOnClickListener(ActionClickListener(this@InstRemoveEmailDialogFragment, viewModel, email))
        }
    }
}
