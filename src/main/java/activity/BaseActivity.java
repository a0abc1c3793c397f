package activity;

/** Base of the Login screen. */
public class BaseActivity extends g.d_2 {
}
