/*
 * Passes only false values, so a Boolean connectivity stream continues only when the probe reports
 * the backend unreachable.
 */
package unnamed;

import io.reactivex.functions.Predicate;

public final class UnavailablePredicate<T> implements Predicate<Boolean> {

    @Override
    public final boolean test(Boolean isNetworkAvailable) {
        // Unboxing throws NullPointerException on a null value.
        return !isNetworkAvailable;
    }

    public static final UnavailablePredicate INSTANCE;

    static {
        UnavailablePredicate instance = new UnavailablePredicate();
        INSTANCE = instance;
    }
}
