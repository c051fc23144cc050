package feedback;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.auth.ui.BundleArgs;
import co.peldator.android.ui.feedback.SurveyType;

import java.util.HashMap;

/**
 * Navigation arguments of the feedback web page (feedbackWebViewFragment): the required survey
 * "type".
 */
public class FeedbackWebViewFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private FeedbackWebViewFragmentArgs() {
    }

    /**
     * SurveyType is an enum, so the value travels as a Serializable.
     */
    @SuppressWarnings("unchecked")
    public static FeedbackWebViewFragmentArgs fromBundle(Bundle bundle) {
        FeedbackWebViewFragmentArgs result = new FeedbackWebViewFragmentArgs();
        if (!BundleArgs.hasArgument(FeedbackWebViewFragmentArgs.class, bundle, "type")) {
            throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
        }
        SurveyType type = (SurveyType) bundle.get("type");
        if (type == null) {
            throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
        }
        result.arguments.put("type", type);
        return result;
    }

    public SurveyType getType() {
        return (SurveyType) arguments.get("type");
    }
}
