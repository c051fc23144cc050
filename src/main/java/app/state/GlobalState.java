/*
 * Holds a process-wide flag that starts false and an initially empty atomic reference to one
 * GlobalState.
 */
package app.state;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public abstract class GlobalState {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final AtomicReference<GlobalState> instance = new AtomicReference<>();
}
