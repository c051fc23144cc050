package app.core;

/**
 * A single attribute id, so styled lookups read it at index 0.
 */
public final class ResourceIds{
    // Styleable attribute ids
    public static final int[] resourceIds = {2130968630};
}
