/*
 * Holds a fixed three-entry table of integer attribute identifiers.
 */
package app.ui;

public final class SliderAttributeIds {

   public static final int[] attrIds = new int[]{2130969463, 2130969464, 2130969465};
}
