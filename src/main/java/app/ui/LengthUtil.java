/*
 * Adds value to the length; null counts as four, since valueOf yields "null".
 */
package app.ui;

public final class LengthUtil {
   public static int lengthPlus(String input, int value) {
      return String.valueOf(input).length() + value;
   }
}
