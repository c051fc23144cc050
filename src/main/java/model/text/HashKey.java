/*
 * Holds shape groups together with a delimiter character, a scale and two strings, and computes a
 * hash from the delimiter and both strings.
 */
package model.text;

import java.util.List;

import com.airbnb.lottie.model.content.ShapeGroup;

public class HashKey {
    public final List<ShapeGroup> items;
    public final double scale;
    public final char delimiter;
    public final String tag;
    public final String name;

    public HashKey(List<ShapeGroup> items, char delimiter, double canvasWidth, double scale, String fontFamily, String color) {
        this.items = items;
        this.delimiter = delimiter;
        this.scale = scale;
        this.tag = fontFamily;
        this.name = color;
    }

    public static int hash(char delimiter, String first, String second) {
        // For example, delimiter 'a' (97) gives (97*31 + h1)*31 + h2, with int overflow wrapping
        // silently; a null string throws NullPointerException.
        int partial = (delimiter * 31 + first.hashCode()) * 31;
        return second.hashCode() + partial;
    }

    @Override
    public int hashCode() {
        return hash(delimiter, name, tag);
    }
}
