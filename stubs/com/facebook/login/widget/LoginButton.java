/* Stand-in: Facebook SDK's LoginButton (a click starts the login screen for a result) */
package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;

public class LoginButton extends Button {
    /** Action of the login screen's intent; it carries the permissions as "permissions". */
    public static final String ACTION_LOGIN = "facebook.LOGIN";
    private String[] permissions = new String[0];

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> ((Activity) getContext()).startActivityForResult(
                new Intent(ACTION_LOGIN).putExtra("permissions", permissions),
                CallbackManagerImpl.LOGIN_REQUEST_CODE));
    }

    public void setPermissions(String... permissions) {
        this.permissions = permissions;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback callback) {
        ((CallbackManagerImpl) callbackManager).registerLoginCallback(callback);
    }

    /** The SDK's app-settings fetch for the tooltip; the stand-in shows no tooltip. */
    public static void k(String applicationId, LoginButton button) {
    }

    /** The SDK's tooltip display for fetched settings; the stand-in shows no tooltip. */
    public static void l(LoginButton button, K1.n_2 settings) {
    }
}
