package listeners;

import android.view.View;

import com.gartaza.radio2.R;
import com.gartaza.radio2.features.auth.Login;

/**
 * The Login screen's two sign-in buttons: kind 0 starts Google one-tap, kind 1 clicks the
 * Facebook LoginButton, which starts the Facebook flow.
 */
public final class ButtonClickListener implements View.OnClickListener {
    private final Login login;
    private final int kind;

    public ButtonClickListener(Login login, int kind) {
        this.login = login;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            Login.startGoogleSignIn(login, view);
        } else {
            login.findViewById(R.id.buttonFacebookLogin).performClick();
        }
    }
}
