/*
 * Declares the lifecycle, notification and display operations of a survey coordinator, plus a
 * suspending check of whether a survey is due.
 */
package feedback.survey

import app.common.AttributionResettable
import co.peldator.android.ui.feedback.SurveyType

interface SurveyController: AttributionResettable {
    fun dismissSurvey()
    fun resetSurvey()
    fun clearPending()
    fun onStart()
    fun onStop()
    fun cancelNotification()
    fun showSurvey(show: (surveyType: SurveyType) -> Unit)
    fun onFirstImpressionSurvey()
    suspend fun isSurveyDue(): Boolean
}
