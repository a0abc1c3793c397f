/*
 * Returns the resource as a primitive int; a null Integer throws on unboxing.
 */
package app.ui;

import app.ui2.BackgroundImages;

public final class IntUnwrap {
   public static int unwrapInt(BackgroundImages images) {
       Integer v = images.getResource();
       return v;
   }
}
