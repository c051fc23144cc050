/*
 * Handles the outcome of a Pushwoosh push-registration request. It logs the returned device token
 * and, while event tracking is enabled, sends a "JourneyActivation" event once per install. The
 * shared-preference flag is what makes it one-time. Only type 0 is handled, and the only
 * constructor sets it; any other type would do nothing.
 */
package app.common;

import co.peldator.android.App;

import com.pushwoosh.exception.RegisterForPushNotificationsException;
import com.pushwoosh.function.Callback;
import com.pushwoosh.function.Result;

import app.analytics.EventTrackingSettings;
import app.analytics.PushWooshDateEventSender;
import app.core.Logger2;
import app.util2.AppUtilsKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class PushCallback implements Callback<String, RegisterForPushNotificationsException> {
    public final int type;
    public final Object target;

    @Override
    public final void process(Result<String, RegisterForPushNotificationsException> result) {
        switch (type) {
            case 0:
                {
                    PushWooshManagerImpl manager = (PushWooshManagerImpl) target;
                    // String.valueOf turns a null token into the text "null" instead of throwing.
                    Logger2.INSTANCE.withTag("PushWooshDeviceToken").log(String.valueOf(result.getData()), true);
                    App app = manager.getApp();
                    // Sends the journey activation event only once per install.
                    if (EventTrackingSettings.enabled && !AppUtilsKt.getBoolPref(app, "JourneyActivation", false, null, 6)) {
                        // The flag is written before the coroutine is launched, so a second
                        // callback arriving before the send finishes finds it already set and does
                        // not queue a duplicate event.
                        AppUtilsKt.setBoolPref(app, "JourneyActivation", true, null, 4);
                        if (EventTrackingSettings.enabled) {
                            // Runs on GlobalScope, so sending the dated event happens
                            // asynchronously and is not bound to this callback or any screen
                            // lifecycle.
                            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                    (scope, continuation) -> PushWooshDateEventSender.INSTANCE.trackEventWithDate("JourneyActivation", continuation));
                        }
                    }
                    return;
                }
        }
    }

    public PushCallback(PushWooshManagerImpl pushWooshManagerImpl) {
        this.type = 0;
        this.target = pushWooshManagerImpl;
    }
}
