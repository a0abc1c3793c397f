/* Stand-in: Facebook SDK's CallbackManagerImpl (hands the login screen's result to the registered callback) */
package com.facebook.internal;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

public class CallbackManagerImpl implements CallbackManager {
    /** Request code of the login screen that LoginButton starts. */
    public static final int LOGIN_REQUEST_CODE = 64206;
    private FacebookCallback loginCallback;

    public void registerLoginCallback(FacebookCallback callback) {
        loginCallback = callback;
    }

    /** Extra "error" -> onError; RESULT_OK with extra "access_token" -> onSuccess; else onCancel. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != LOGIN_REQUEST_CODE || loginCallback == null) return;
        String error = data == null ? null : data.getStringExtra("error");
        String token = data == null ? null : data.getStringExtra("access_token");
        if (error != null) {
            loginCallback.onError(new FacebookException(error));
        } else if (resultCode == Activity.RESULT_OK && token != null) {
            loginCallback.onSuccess(new LoginResult(new AccessToken(token)));
        } else {
            loginCallback.onCancel();
        }
    }
}
