/*
 * Offers the overall survey once, through the supplied callback, after 48 hours since sign-up. The
 * shown flag then blocks every later call from showing it again.
 */
package feedback.survey

import co.peldator.android.App
import co.peldator.android.ui.feedback.SurveyType
import java.util.concurrent.TimeUnit

class DeepDiveSurvey : SurveyPrompt() {
    private var shown: Boolean = false
    override fun shouldShow(
        event: UiEvent,
        onShow: ((SurveyType) -> Unit)?,
        app: App,
        canShow: Boolean,
    ): Boolean {
        if (shown) {
            return false
        }

        // Passes only with a non-null callback and at least 2880 minutes (48 × 60) since sign-up;
        // at 2879 minutes it returns false.
        if ((!canShow || onShow != null) && event.minutesFromSignUp >= deepDiveDelayMinutes && onShow != null) {
            onShow?.invoke(SurveyType.OVERALL)
            shown = true
            return true
        }
        return false
    }

    override fun getSurveyName(): String {
        return "DeepDiveSurvey"
    }

    companion object {
        private val deepDiveDelayMinutes = TimeUnit.HOURS.toMinutes(48)
        private val deepDiveDelaysMinutes = arrayListOf(deepDiveDelayMinutes)
    }
}
