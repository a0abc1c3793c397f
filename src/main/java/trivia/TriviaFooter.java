/*
 * Declares a static handleClick hook that takes a footer and the clicked view.
 */
package trivia;

import android.view.View;

public final class TriviaFooter {
    public static void handleClick(TriviaFooter footer, View view) {
    }
}
