/*
 * Shows a one-time survey when the user turns protection off and records analytics for showing and
 * closing it. Showing the screen clears a stored flag. shouldShowSurvey reads that flag, so
 * callers can check before navigating here. The radio group and action button are handled by
 * external listeners that receive the fragment.
 */
package co.peldator.android.ui.dashboard.turnoff

import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import co.peldator.android.R
import co.peldator.android.databinding.FragmentTurnOffSurveyBinding
import app.player.addBackPressedCallback
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import co.peldator.android.ui.utils.viewBinding
import app.util2.getBoolPref
import app.util2.setBoolPref
import app.auth.ui.ClickHandler
import turnoff.OptionCheckedListener
import turnoff.TurnOffSurveyFragmentArgs

class TurnOffSurveyFragment : Fragment(R.layout.fragment_turn_off_survey) {

    val bind by viewBinding(FragmentTurnOffSurveyBinding::bind)
    /**
     * These are navigation arguments, not a view model, and only the optional from value is read.
     */
    private val viewModel: TurnOffSurveyFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ctx = requireContext()
        // The flag is cleared as soon as the survey appears, so later calls to shouldShowSurvey
        // return false even if the user backs out without answering.
        ctx.setBoolPref(PREF_KEY_SHOW_TURN_OFF_SURVEY, value = false)

        // When from is null, the event is sent with no parameters bundle.
        AnalyticsTracker.trackEvent(AnalyticsEvents.vpnSurveyShown, viewModel.from?.let { bundleOf("From" to it) })
        bind.radioGroup.setOnCheckedChangeListener(OptionCheckedListener(this))

        bind.actionButton.setOnClickListener(ClickHandler(this))

        // Back presses are intercepted to log vpnSurveyClosed before popping the back stack
        // manually.
        addBackPressedCallback(this) {
            AnalyticsTracker.trackEvent(AnalyticsEvents.vpnSurveyClosed)
            findNavController().popBackStack()
        }
    }

    companion object {
        private const val PREF_KEY_SHOW_TURN_OFF_SURVEY = "PREF_KEY_SHOW_TURN_OFF_SURVEY"
        /**
         * Until the survey has been shown once, the missing preference falls back to true.
         */
        fun shouldShowSurvey(context: Context) = context.getBoolPref(PREF_KEY_SHOW_TURN_OFF_SURVEY, defValue = true)
    }
}
