package app.util;

import android.text.Spannable;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

public class SpanLogUtils {
    /**
     * Set a unique span into a spannable string. Take care of the duplicated
     * spans if any (e.g. when a text is composed)
     * @param spannable Spannable text
     * @param what The span to add
     * @param start The span start
     * @param end The span end
     * @param flags The span add flags.
     */
    public static void setUniqueSpan(Spannable spannable, Object what, int start, int end, int flags) {
        Class clazz = what.getClass();
        // Only spans of what's class with the same start, end and flags are removed. Overlapping
        // or differently flagged spans stay.
        Object[] spans = spannable.getSpans(start, end, clazz);
        for (Object obj : spans) {
            if (spannable.getSpanStart(obj) == start  && spannable.getSpanEnd(obj) == end
                    && spannable.getSpanFlags(obj) == flags) {
                // Remove the preexisting span
                spannable.removeSpan(obj);
            }
        }
        // Add the new span
        spannable.setSpan(what, start, end, flags);
    }

    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param expression a boolean expression
     * @param errorMessage the exception message to use if the check fails
     * @throws IllegalArgumentException if {@code expression} is false
     */
    public static void checkArgument(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    /**
     * Returns the {@link NavController} that is associated with this Fragment.
     */
    public static final NavController navControllerOf(final Fragment fragment) {
        // Throws IllegalStateException when the fragment is not inside a navigation host.
        NavController findNavController = NavHostFragment.findNavController(fragment);
        return findNavController;
    }

    /**
     * Send a {@link android.util.Log#VERBOSE} log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void logVerbose(String tag, String msg) {
        // isLoggable uses INFO per tag by default, so these messages are dropped unless the tag's
        // level is lowered.
        if (Log.isLoggable(tag, Log.VERBOSE)) {
            Log.v(tag, msg);
        }
    }

    /**
     * Send a {@link android.util.Log#WARN} log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void logWarning(String tag, String msg) {
        // WARN is above the default INFO threshold, so these messages appear unless the tag's
        // level is raised above WARN.
        if (Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, msg);
        }
    }
}
