package app.dispatch;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * DEFAULT is always 0.
 */
public class TimeFormatHolder {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US);
    }
}
