/*
 * Appends four strings to one builder in argument order; a null argument appends the text "null".
 */
package app.dispatch2;

public final class TextAppendUtil {
    public static void appendAll(StringBuilder logBuilder, String stringToAdd1, String stringToAdd2, String stringToAdd3, String stringToAdd4) {
        logBuilder.append(stringToAdd1);
        logBuilder.append(stringToAdd2);
        logBuilder.append(stringToAdd3);
        logBuilder.append(stringToAdd4);
    }
}
