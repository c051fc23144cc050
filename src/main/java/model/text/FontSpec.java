/*
 * Immutable holder for a font's name, size and weight; the constructor takes size before weight.
 */
package model.text;

public class FontSpec {

    public final String name;
    public final float weight;
    public final float size;

    public FontSpec(String fontName, float size, float weight) {
        this.name = fontName;
        this.weight = weight;
        this.size = size;
    }

}
