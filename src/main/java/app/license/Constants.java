/*
 * Holds the zero default used for ClientSession feature flags.
 */
package app.license;

import java.util.concurrent.atomic.AtomicInteger;

public final class Constants {
    public static final int DEFAULT_VALUE;
    static {
        DEFAULT_VALUE = 0;
        new AtomicInteger(1);
    }
}
