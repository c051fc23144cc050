package feedback.survey

import co.peldator.android.App
import co.peldator.android.ui.feedback.SurveyType

abstract class SurveyPrompt {

    /**
     * Returns true if the event changed the survey's state, e.g. the survey was shown or a notification was sent
     */
    abstract fun shouldShow(
        event: UiEvent,
        onShow: ((SurveyType) -> Unit)?,
        app: App,
        canShow: Boolean,
    ): Boolean

    /**
     * Fixed per subclass; FeelOfProtectionSurvey's name equals the WorkManager tag it schedules
     * under.
     */
    abstract fun getSurveyName(): String
}
