/*
 * Computes (value + offset) * scale + origin in int arithmetic; for example (2 + 3) * 4 + 1 = 21.
 */
package app.browsing;

public final class Arithmetic {
    public static int scaleAndOffset(int value, int offset, int scale, int origin) {
        return ((value + offset) * scale) + origin;
    }
}
