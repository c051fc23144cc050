/*
 * Sends the survey answer as an analytics parameter. A null answer is logged as an empty string,
 * not skipped.
 */
package app.inst

import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.util.AppUtils

object SurveyAnswerLogger : (String?) -> Unit {

    override fun invoke(answer: String?) {
        AnalyticsTracker.trackEvent(
            AnalyticsEvents.whyDoYouDeleteYourAccountSurveySubmitClicked,
            AppUtils.toBundle(
                "SurveyAnswer" to (answer ?: "")
            )
        )
    }

}
