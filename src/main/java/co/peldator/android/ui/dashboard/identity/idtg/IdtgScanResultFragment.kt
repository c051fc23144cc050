/*
 * Shows the outcome of a breach scan, binding the activity-scoped IdtgVM to the layout through the
 * eventLogic variable. Each time the view is created it sends a feature_activity chat event, then
 * wires four views: three to ScanResultClickListener codes and one to the shared ClickHandler.
 * Whenever the view model's selectedItem changes, ScanResultObserver logs a good or bad result
 * analytics event for the shown value.
 */
package co.peldator.android.ui.dashboard.identity.idtg

import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.analytics.ChatEvents
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.player.BaseInjectFragment as BaseFragment
import co.peldator.android.R
import co.peldator.android.databinding.FragmentIdtgScanResultBinding
import app.player.addOnPropertyChanged
import app.player.isCurrentDestination
import app.player.sha256Hex
import javax.inject.Inject
import app.event.ProductType
import app.breach.model.BreachItem as UICheckedItems

class IdtgScanResultFragment: BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var bind: FragmentIdtgScanResultBinding

    companion object {
        /**
         * Code for imageView, which leads to popBackToHome; the other buttons pass the literal
         * codes 1 to 3.
         */
        const val ZERO = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        bind = FragmentIdtgScanResultBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(IdtgVM::class.java)

        // The key is the enum constant's name, so renaming ProductType.IDTG changes the payload
        // sent with the event.
        val params = bundleOf(
            ProductType.IDTG.name to "scan_performed",
        )
        ChatEvents.sendChatEvent(ChatEvents.ChatEvent("feature_activity", params))

        bind.also {
            it.imageView.setOnClickListener(ScanResultClickListener(ZERO))
            it.eventLogic = viewModel
            it.thirdButton.setOnClickListener(
                app.callbacks.ClickHandler(viewModel, this))
            it.firstButton.setOnClickListener(
                ScanResultClickListener(1)
            )
            it.fourthButton.setOnClickListener(ScanResultClickListener(2
            ))
            it.secondButton.setOnClickListener(
                ScanResultClickListener(3
                ))
        }

        viewModel.selectedItem.addOnPropertyChanged(viewLifecycleOwner,
            ScanResultObserver()
        )
    }

    // Returns to the first of these screens found in the back stack, else to the main pager
    fun popBackToHome() {
        findNavController().apply {
            // Same short-circuit chain as the leaks screen without selvaRoFragment: if neither
            // idtgStartFragment nor checklistFragment is in the back stack, it falls back to
            // mainScreenPager.
            if (this.popBackStack(R.id.idtgStartFragment, false).not()
                && this.popBackStack(R.id.checklistFragment, false).not()) {
                this.popBackStack(R.id.mainScreenPager, false)
            }
        }
    }

    /**
     * Invoked on each selectedItem change; a null value logs nothing.
     */
    private class ScanResultObserver : Function1<ObservableField<*>, Unit> {
        override fun invoke(p1: ObservableField<*>) {
            // The unchecked cast throws ClassCastException if the field ever holds anything other
            // than a BreachItem or null.
            val value = p1.get() as UICheckedItems?
            value?.let {
                // Good results send only the processed email, while bad ones also send
                // numberOfItems, e.g. three found breaches gives SumFoundDataBreaches = 3.
                if (it.isGoodResult) {
                    AnalyticsTracker.trackEvent(
                        AnalyticsEvents.breachResultGoodShown,
                        bundleOf("email" to sha256Hex(it.valueToShow))
                    )
                } else {
                    // valueToShow passes through sha256Hex before it goes into the event bundle.
                    AnalyticsTracker.trackEvent(
                        AnalyticsEvents.breachResultBadShown,
                        bundleOf(
                            "email" to sha256Hex(it.valueToShow),
                            "SumFoundDataBreaches" to it.numberOfItems
                        )
                    )
                }
            }
        }

    }

    /**
     * Maps the integer code chosen in onViewCreated to a navigation step; codes outside 0 to 3 do
     * nothing because the when has no else branch.
     */
    private inner class ScanResultClickListener(private val id: Int) : View.OnClickListener {
        override fun onClick(v: View) {
            with (findNavController()) {
                when (id) {
                    ZERO -> popBackToHome()
                    // The self action reopens this same destination.
                    1 -> this.navigate(IdtgScanResultFragmentDirections.actionIdtgScanResultFragmentSelf())
                    2 -> this.navigate(IdtgScanResultFragmentDirections.actionIdtgScanResultFragmentToAddEmail())
                    3 -> this.navigate(IdtgScanResultFragmentDirections.actionIdtgScanResultFragmentToUpdateEmail())
                }
            }
        }
    }
}
