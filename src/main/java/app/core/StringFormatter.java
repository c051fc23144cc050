/*
 * Formats str using the first i entries of objArr as arguments; copyOf pads with nulls when i
 * exceeds the array length.
 */
package app.core;

import java.util.Arrays;

public final class StringFormatter{
    public static String format(Object[] objArr, int i, String str, String titleName){
        String format = String.format(str, Arrays.copyOf(objArr, i));
        return format;
    }
}
