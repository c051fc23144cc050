package survey;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.auth.ui.BundleArgs;
import co.peldator.android.ui.feedback.SurveyType;

import java.util.HashMap;

/**
 * Arguments that a survey notification hands to MainActivity: the feedback screen's "type" extra,
 * which the notification writes (feedback/survey/FeelOfProtectionSurvey), read as surveyType.
 */
public class SurveyNotificationArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private SurveyNotificationArgs() {
    }

    /**
     * SurveyType is an enum, so the value travels as a Serializable.
     */
    @SuppressWarnings("unchecked")
    public static SurveyNotificationArgs fromBundle(Bundle bundle) {
        SurveyNotificationArgs result = new SurveyNotificationArgs();
        if (!BundleArgs.hasArgument(SurveyNotificationArgs.class, bundle, "type")) {
            throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
        }
        SurveyType type = (SurveyType) bundle.get("type");
        if (type == null) {
            throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
        }
        result.arguments.put("type", type);
        return result;
    }

    public SurveyType getSurveyType() {
        return (SurveyType) arguments.get("type");
    }
}
