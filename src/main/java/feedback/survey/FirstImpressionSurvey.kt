/*
 * Shows the first-impression survey through the callback once an hour has passed since sign-up. It
 * stops for good once the answered trigger arrives.
 */
package feedback.survey

import co.peldator.android.App
import co.peldator.android.journal.JournalTrigger
import co.peldator.android.ui.feedback.SurveyType

class FirstImpressionSurvey : SurveyPrompt() {
    var answered = false
    private var shown = false

    override fun shouldShow(
        event: UiEvent,
        onShow: ((SurveyType) -> Unit)?,
        app: App,
        canShow: Boolean,
    ): Boolean {
        if (answered) {
            return false
        }

        val shownInThisCall = when (event.type) {
            // Answering counts as a change for this call. The answered flag then skips the show
            // step below and makes every later call return false.
            JournalTrigger.ON_FIRST_IMPRESSION_ANSWERED -> {
                answered = true
                true
            }
            else -> false
        }

        val notificationSent = if (!answered) {
            // Showing needs a callback, at least 60 minutes since sign-up and no earlier showing;
            // at 59 minutes it returns false.
            if ((!canShow && onShow == null) || shown || event.minutesFromSignUp < 60 || onShow == null) {
                false
            } else {
                onShow(SurveyType.FIRST_IMPRESSION)
                shown = true
                true
            }
        } else {
            false
        }

        return shownInThisCall || notificationSent
    }

    override fun getSurveyName(): String {
        return "FirstImpressionSurvey"
    }
}
