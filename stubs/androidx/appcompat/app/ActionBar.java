/* Stand-in: AndroidX ActionBar (members live in g.a_2, its obfuscated name) */
package androidx.appcompat.app;

public class ActionBar extends g.a_2 {
    ActionBar(android.app.ActionBar bar) {
        super(bar);
    }
}
