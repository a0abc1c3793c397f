/* Stand-in: AndroidX AppCompatActivity, obfuscated (Q0 = setSupportActionBar, P0 = getSupportActionBar) */
package g;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class d_2 extends AppCompatActivity {
    public void Q0(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public a_2 P0() {
        return getSupportActionBar();
    }
}
