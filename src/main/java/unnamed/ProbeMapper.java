/*
 * Maps each Unit signal to a new ObservableCreate that wraps the shared ConnectivityProbe, so
 * every signal yields its own connectivity check.
 */
package unnamed;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableCreate;
import kotlin.Unit;

public final class ProbeMapper<T, R> implements Function<Unit, ObservableCreate<Boolean>> {

    @Override
    public final ObservableCreate<Boolean> apply(Unit it) {
        int defaultFlag = NetworkMonitor.DEFAULT_FLAG;
        // The probe runs when this Observable is subscribed, not here, so apply does no network
        // I/O.
        return new ObservableCreate<>(ConnectivityProbe.INSTANCE);
    }

    public ProbeMapper(NetworkMonitor monitor) {
    }
}
