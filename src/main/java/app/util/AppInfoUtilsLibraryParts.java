package app.util;

import bi.CollectionUtils;
import bi.ListUtils;
import ma.AttributeSet;
import sa.Strings;

/**
 * Left out of the build (left-out.txt): members of AppInfoUtils that nothing calls and that need
 * library classes the app does not have (StringConcat, LabelParts, AttributeSet, Strings).
 */
class AppInfoUtilsLibraryParts {

    /**
     * The result always ends with " *".
     */
    public static String buildLabel(String label) {
        return StringConcat.builder(LabelParts.part(label, LabelParts.part(label, 5)), ".", label, ",.", label)
                .append(" *").toString();
    }
    /**
     * With a null root, null or empty attributes give null. A single attribute gives the map's own
     * instance, or null if it is absent. Several are merged into a fresh AttributeSet. A non-null
     * root is merged in place and returned.
     */
    public static AttributeSet mergeInto(
            AttributeSet root, String[] attributes, Map<String, AttributeSet> attributeMap
    ) {
        if (root == null) {
            if (attributes == null) {
                return null;
            } else if (attributes.length == 1) {
                // The returned object is the one stored in the map, so later merges into it change
                // that map entry too.
                return attributeMap.get(attributes[0]);
            } else if (attributes.length > 1){
                AttributeSet r = new AttributeSet();
                for (String attr : attributes) {
                    r.merge(attributeMap.get(attr));
                }
                return r;
            }
        } else {
            if (attributes != null && attributes.length == 1) {
                root.merge(attributeMap.get(attributes[0]));
            } else if (attributes != null && attributes.length > 1) {
                for (String attr : attributes) {
                    root.merge(attributeMap.get(attr));
                }
            }
            return root;
        }

        return null;
    }
    /**
     * Alpha is scaled to 0..1 with three decimals: 0x80FF0000 gives "rgba(255,0,0,0.502)".
     */
    public static String colorToRgba(int color) {
        return Strings.format("rgba(%d,%d,%d,%.3f)", Color.red(color), Color.green(color), Color.blue(color), (double)Color.alpha(color) / 255d);
    }
}
