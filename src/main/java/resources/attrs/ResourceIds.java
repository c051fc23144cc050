/*
 * Holds five fixed int arrays of attribute ids. Code that reads attributes by position within one
 * of these arrays depends on the order of entries, so inserting an id shifts every later position.
 */
package resources.attrs;

/** Attribute id arrays for reading styled attributes. */
public final class ResourceIds {

  /**
   * The first id here also opens shapeAttrs, so the same attribute appears in both arrays.
   */
  public static final int[] commonAttrs = {
          16843173,
          16843551,
          2130968624};

  public static final int[] menuAttrs = {
          2130969019,
          2130969020,
          2130969021,
          2130969022,
          2130969023,
          2130969024,
          2130969025};

  public static final int[] toolbarAttrs = {
          16844082,
          16844083,
          16844095,
          16844143,
          16844144,
          2130969017,
          2130969026,
          2130969027,
          2130969028,
          2130969663};

  public static final int[] textAttrs = {
          16843165,
          16843166,
          16843169,
          16843170,
          16843171,
          16843172,
          16843265,
          16843275,
          16844048,
          16844049,
          16844050,
          16844051};

  public static final int[] shapeAttrs = {
          16843173,
          16844052};
}
