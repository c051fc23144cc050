/*
 * Appends both strings to the caller's builder; the result includes earlier contents.
 */
package app.util;

public final class StringUtils {
    public static String concatStrings(StringBuilder sb, String string1, String string2) {
        sb.append(string1);
        sb.append(string2);
        return sb.toString();
    }
}
