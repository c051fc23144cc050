/*
 * Screen that binds a status LiveData from SettingsRepo into its layout and routes clicks on five
 * views to listeners. On each resume it hides the action layout when the survey controller reports
 * a survey due. The companion builds a feedback address that includes the current affid value.
 */
package co.peldator.android.ui.settings

import app.analytics.AffidTrack
import android.os.Bundle
import android.view.View
import app.player.BaseInjectFragment as BaseFragment
import app.callbacks.ClickHandler
import co.peldator.android.R
import co.peldator.android.databinding.FragmentSettingsImproveBinding
import co.peldator.android.ui.utils.viewBinding as viewBindingDelegate
import javax.inject.Inject
import androidx.lifecycle.lifecycleScope
import app.core.TaggedObserver
import app.repository.SettingsRepo
import app.settings.actions.SettingsImproveClickListener
import feedback.survey.SurveyController

class SettingsImproveFragment : BaseFragment(R.layout.fragment_settings_improve) {

    companion object {

        /**
         * The getter rebuilds the string on every read from fixed parts plus the current
         * AffidTrack.affid, so a changed affid shows up on the next read.
         */
        val feedbackUrl: String
            get() =
                "https://inapp.vendor.example/customer-lab/openfeedback/" +
                    "?peldator_mobile_version=1.9.4.365512" +
                    "&affid=" + AffidTrack.affid +
                    "&os_and_version=Android"

    }

    @Inject
    lateinit var userProfileRepo: SettingsRepo

    @Inject
    lateinit var scenarioJournal: SurveyController

    private val bind by viewBindingDelegate(FragmentSettingsImproveBinding::bind)

    override fun onResume() {
        super.onResume()

        // Hide the action layout when the journal check reports true
        lifecycleScope.launchWhenResumed {
            // launchWhenResumed suspends the block while the fragment is below RESUMED. Nothing in
            // this class makes the layout visible again, so once hidden it stays gone for the rest
            // of the view's life.
            if (scenarioJournal.isSurveyDue()) {
                bind.actionLayout.visibility = View.GONE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = bind

        // The TaggedObserver is given the binding, and observing with viewLifecycleOwner stops
        // updates once the view is destroyed.
        userProfileRepo.observeStatus().observe(
            viewLifecycleOwner,
            TaggedObserver(binding)
        )

        // Makes the root layout clip its children to the outline of its background.
        binding.rootLayout.clipToOutline = true

        binding.icon.setOnClickListener(
            SettingsImproveClickListener(this, 0)
        )

        binding.headerLayout.setOnClickListener(
            SettingsImproveClickListener(this, 1)
        )

        binding.contentLayout.setOnClickListener(
            SettingsImproveClickListener(this, 2)
        )

        binding.actionLayout.setOnClickListener(
            SettingsImproveClickListener(this, 3)
        )

        // The footer uses ClickHandler with both the binding and the fragment instead of the
        // indexed listener; indexes 0 to 3 cover the other four views.
        binding.footerLayout.setOnClickListener(
            ClickHandler(binding, this)
        )

    }
}
