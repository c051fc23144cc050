/*
 * Combines a Network, a Long and a Unit into Unit, discarding all three inputs so the combined
 * stream only signals that an emission happened.
 */
package unnamed;

import android.net.Network;

import io.reactivex.functions.Function3;
import kotlin.Unit;

public final class ConstantCombiner<T1, T2, T3, R> implements Function3<Network, Long, Unit, Unit> {

    // The combined values are ignored; only the emission matters
    @Override
    public final Unit apply(Network connection, Long time, Unit unit) {
        return Unit.INSTANCE;
    }

    /**
     * Single shared instance; the combiner holds no state.
     */
    public static final ConstantCombiner INSTANCE;

    static {
        ConstantCombiner instance = new ConstantCombiner();
        INSTANCE = instance;
    }
}
