/*
 * Introduces a feedback survey using the SurveyType from the host activity's intent extras. It
 * fills in the title and subtitle for that type and hands the extras to the action button's
 * listener so the flow can continue.
 */
package co.peldator.android.ui.feedback

import app.identity.ActionClickListener
import android.os.Bundle
import android.view.View
import co.peldator.android.R
import co.peldator.android.databinding.FragmentFeedbackStartBinding
import app.player.BaseInjectFragment
import co.peldator.android.ui.utils.viewBinding
import feedback.FeedbackArgs
import javax.inject.Inject
import app.auth.ui.ClickHandler
import feedback.survey.SurveyController

class FeedbackStartFragment : BaseInjectFragment(R.layout.fragment_feedback_start) {

    @Inject
    internal lateinit var scenarioJournal: SurveyController

    val bind by viewBinding(FragmentFeedbackStartBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.iconImage.setOnClickListener(ClickHandler(this))

        // Without extras the method stops here, so the icon listener is set but the title,
        // subtitle and action button stay unbound.
        val bundle = requireActivity().intent.extras ?: return
        // The type is read from the "type" entry that FeedbackActivity.start puts into the extras.
        val surveyType = FeedbackArgs.fromBundle(bundle).type
        bind.titleText = surveyType.getTitle(requireContext())
        bind.subtitleText = surveyType.getSubtitle(requireContext())
        bind.actionButton.setOnClickListener(ActionClickListener(this, bundle, surveyType))
    }
}
