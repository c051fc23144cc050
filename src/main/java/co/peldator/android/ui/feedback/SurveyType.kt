/*
 * Defines the three feedback surveys, each with a localized title and subtitle read from string
 * resources and a survey URL that carries the current AffidTrack.affid. The lower-cased constant
 * name serves as the survey's string form.
 */
package co.peldator.android.ui.feedback

import android.content.Context
import androidx.annotation.Keep
import app.analytics.AffidTrack
import co.peldator.android.R
import java.util.Locale

@Keep
enum class SurveyType {
    FIRST_IMPRESSION,
    FEEL_PROTECTED,
    OVERALL;

    fun getTitle(context: Context): String = when (this) {
        FIRST_IMPRESSION -> context.getString(R.string.feedback_request_first_impression_title)
        FEEL_PROTECTED -> context.getString(R.string.feedback_request_feel_protected_title)
        OVERALL -> context.getString(R.string.feedback_request_overall_title)
    }

    fun getSubtitle(context: Context): String = when (this) {
        FIRST_IMPRESSION -> context.getString(R.string.feedback_request_first_impression_subtitle)
        FEEL_PROTECTED -> context.getString(R.string.feedback_request_feel_protected_subtitle)
        OVERALL -> context.getString(R.string.feedback_request_overall_subtitle)
    }

    /**
     * The URL is rebuilt on every read, so a change to AffidTrack.affid shows up in the next URL
     * requested. The three surveys differ only in path and share the remaining query parameters.
     */
    val URL: String
        get() {
            val affid = AffidTrack.affid
            return when (this) {
                FIRST_IMPRESSION -> "https://inapp.vendor.example/customer-lab/mobileSurvey/?peldator_mobile_version=1.9.4.365512&affid=" + affid + "&os_and_version=Android"
                FEEL_PROTECTED -> "https://inapp.vendor.example/customer-lab/nps_fop/?peldator_mobile_version=1.9.4.365512&affid=" + affid + "&os_and_version=Android"
                OVERALL -> "https://inapp.vendor.example/customer-lab/nps/?peldator_mobile_version=1.9.4.365512&affid=" + affid + "&os_and_version=Android"
            }
        }

    /**
     * Locale.ROOT keeps the result independent of the device language, so FIRST_IMPRESSION always
     * becomes first_impression.
     */
    override fun toString(): String {
        return this.name.lowercase(Locale.ROOT)
    }
}
