package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.reactivex.subjects.BehaviorSubject;
import kotlin.Unit;

/**
 * Registered by the VPN service for SCREEN_ON. screenOnEvents starts with one value, so the
 * service's connectivity checks do not wait for the first screen-on.
 */
public final class ConnectivityReceiver extends BroadcastReceiver {
    public final BehaviorSubject<Unit> screenOnEvents = BehaviorSubject.createDefault(Unit.INSTANCE);

    @Override
    public void onReceive(Context context, Intent intent) {
        screenOnEvents.onNext(Unit.INSTANCE);
    }
}
