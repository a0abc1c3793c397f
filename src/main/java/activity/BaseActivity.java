package activity;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the Login screen. */
public class BaseActivity extends AppCompatActivity {
}
