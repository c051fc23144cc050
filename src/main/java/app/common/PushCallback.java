package app.common;

import android.content.Context;

import co.peldator.android.App;

import com.pushwoosh.DeepLinkActivity;
import com.pushwoosh.function.Callback;
import com.pushwoosh.function.Result;
import com.pushwoosh.repository.RegistrationPrefs;
import com.pushwoosh.repository.o_2;

import i9.y_2;

import app.analytics.EventTrackingSettings;
import app.analytics.PushWooshDateEventSender;
import app.core.Logger2;
import app.util2.AppUtilsKt;

import ui.a1_2;

/**
 * The constructor sets type, and process() casts target to match it, so the two must always be set
 * together.
 */
public final class PushCallback implements Callback {
    public final int type;
    public final Object target;

    @Override
    public final void process(Result result) {
        switch (type) {
            case 0:
                {
                    PushWooshManagerImpl manager = (PushWooshManagerImpl) target;
                    // String.valueOf logs a null result payload as "null" instead of throwing.
                    Logger2.INSTANCE.tag("PushWooshDeviceToken").log(String.valueOf(result.getData()), true);
                    App app = manager.app;
                    // Sends the journey activation event only once per install.
                    if (EventTrackingSettings.enabled && !AppUtilsKt.getBoolean(app, "JourneyActivation", false, null, 6)) {
                        // The flag is saved before the event is sent, so a send that is skipped or
                        // fails is never retried for this install.
                        AppUtilsKt.putBoolean(app, "JourneyActivation", true, null, 4);
                        if (EventTrackingSettings.enabled) {
                            y_2.x(a1_2.a, null, null, new PushWooshDateEventSender("JourneyActivation", null), 3, null);
                        }
                    }
                    return;
                }
            case 1:
                DeepLinkActivity.b((Context) target, result);
                return;
            // Any type other than 0 or 1 is handled here, with target cast to RegistrationPrefs.
            default:
                o_2.b((RegistrationPrefs) target, result);
                return;
        }
    }

    public PushCallback(Context context) {
        this.type = 1;
        this.target = context;
    }

    public PushCallback(RegistrationPrefs registrationPrefs) {
        this.type = 2;
        this.target = registrationPrefs;
    }

    public PushCallback(PushWooshManagerImpl pushWooshManagerImpl) {
        this.type = 0;
        this.target = pushWooshManagerImpl;
    }
}
