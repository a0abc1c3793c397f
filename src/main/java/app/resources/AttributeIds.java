/*
 * Holds a fixed table of integer attribute identifiers in one shared static array.
 */
package app.resources;

public final class AttributeIds {
   public static final int[] attrIds = new int[] { 16842948, 16842987, 16842993, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969212, 2130969509, 2130969569, 2130969580 };
}
