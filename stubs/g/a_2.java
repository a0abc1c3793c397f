/* Stand-in: AndroidX ActionBar, obfuscated (m = setDisplayHomeAsUpEnabled); wraps the framework one */
package g;

public class a_2 {
    private final android.app.ActionBar bar;

    protected a_2(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void m(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
