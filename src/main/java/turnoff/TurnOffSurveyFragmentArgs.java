package turnoff;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.auth.ui.BundleArgs;

import java.util.HashMap;

/**
 * Navigation arguments of the turn-off survey (turnOffSurveyFragment): the optional screen name
 * "from".
 */
public class TurnOffSurveyFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private TurnOffSurveyFragmentArgs() {
    }

    /**
     * An absent "from" reads as null, its default.
     */
    @SuppressWarnings("unchecked")
    public static TurnOffSurveyFragmentArgs fromBundle(Bundle bundle) {
        TurnOffSurveyFragmentArgs result = new TurnOffSurveyFragmentArgs();
        if (BundleArgs.hasArgument(TurnOffSurveyFragmentArgs.class, bundle, "from")) {
            result.arguments.put("from", bundle.getString("from"));
        } else {
            result.arguments.put("from", null);
        }
        return result;
    }

    public String getFrom() {
        return (String) arguments.get("from");
    }
}
