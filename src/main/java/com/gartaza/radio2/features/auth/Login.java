/*
 * Signs a user into Firebase Authentication with either a Google ID token from the one-tap sign-in
 * flow or a Facebook access token. For Google, startGoogleSignIn creates the one-tap client and
 * begins sign-in, launchOneTapIntent starts the returned pending intent under requestCode, and
 * onActivityResult reads the ID token from the result. For Facebook, the LoginButton callback
 * receives the access token. Both paths end in signInWithCredential, which hands the completed
 * task to a LoginTaskListener. onActivityResult forwards every other request code to the Facebook
 * CallbackManager, so onCreate must have built it first, and oneTapClient must be set before a
 * one-tap result arrives.
 */
package com.gartaza.radio2.features.auth;

import com.facebook.login.LoginResult;

import signin.IdentitySignInClient;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import app.ui.IntUnwrap;

import app.ui2.AppSettings;
import app.ui2.BackgroundImages;
import com.gartaza.radio2.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.facebook.login.widget.LoginButton;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import activity.BaseActivity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import com.facebook.internal.CallbackManagerImpl;

import com.google.android.gms.common.api.ApiException;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.android.gms.auth.api.identity.SignInClientConfig;
import com.google.android.gms.auth.api.identity.SignInCredential;

import listeners.ButtonClickListener;
import listeners.LoginTaskListener;
import listeners.LogOnFailureListener;

import logging.AppLogger;

import java.util.Objects;

import com.google.android.gms.tasks.Task;

import keys.SettingKeys;

public final class Login extends BaseActivity {
	/**
	 * Created in onCreate; receives forwarded activity results and delivers them to the registered
	 * FacebookCallback.
	 */
	private CallbackManager callbackManager;
	private SignInClient oneTapClient;
	/**
	 * Tags the one-tap intent so onActivityResult can tell its result apart from Facebook's.
	 */
	private final int requestCode = 23425;
	private FirebaseAuth firebaseAuth;

	/**
	 * Replaces any earlier oneTapClient on each call; the success result goes to a
	 * LoginTaskListener and failures go to LogOnFailureListener.
	 */
	public static void startGoogleSignIn(Login login, View view) {
		Intrinsics.checkNotNullParameter(login, "this$0");
		IdentitySignInClient googleSignInClient = new IdentitySignInClient(login, new SignInClientConfig());
		Intrinsics.checkNotNullExpressionValue(googleSignInClient, "getSignInClient(this)");
		login.oneTapClient = googleSignInClient;
		BeginSignInRequest.Builder builder = new BeginSignInRequest.Builder();
		BeginSignInRequest.GoogleIdTokenRequestOptions.Builder googleOptionsBuilder = new BeginSignInRequest.GoogleIdTokenRequestOptions.Builder();
		googleOptionsBuilder.setSupported(true);
		googleOptionsBuilder.setServerClientId("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com");
		// false offers every Google account on the device, not only accounts that signed in to
		// this app before.
		googleOptionsBuilder.setFilterByAuthorizedAccounts(false);
		builder.setGoogleIdTokenRequestOptions(googleOptionsBuilder.build());
		BeginSignInRequest signInRequest = builder.build();
		Intrinsics.checkNotNullExpressionValue(signInRequest, "builder()\n              \u2026\n                .build()");
		SignInClient client = login.oneTapClient;
		if (client == null) {
			Intrinsics.throwUninitializedPropertyAccessException("oneTapClient");
			throw null;
		}
		Task task = client.beginSignIn(signInRequest);
		task.addOnSuccessListener(login, new LoginTaskListener(login, 1));
		task.addOnFailureListener(login, LogOnFailureListener.INSTANCE);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView; requesting window features after content is added
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_login);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		getWindow().getDecorView().setSystemUiVisibility(4098);
		FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
		Intrinsics.checkNotNullExpressionValue(firebaseAuth, "getInstance()");
		this.firebaseAuth = firebaseAuth;

		((Button) findViewById(R.id.loginGoogle)).setOnClickListener(new ButtonClickListener(this, 0));
		((Button) findViewById(R.id.loginFacebook)).setOnClickListener(new ButtonClickListener(this, 1));

		// Parses the note as HTML; the link movement method set below makes its links tappable.
		Spanned fromHtml = Html.fromHtml(getString(R.string.textNoteLoginView));
		Intrinsics.checkNotNullExpressionValue(fromHtml, "fromHtml(getString(R.string.textNoteLoginView))");
		((TextView) findViewById(R.id.textNoteLogin)).setText(fromHtml);
		((TextView) findViewById(R.id.textNoteLogin)).setMovementMethod(LinkMovementMethod.getInstance());

		this.callbackManager = new CallbackManagerImpl();

		((LoginButton) findViewById(2131361947)).setPermissions("email", "public_profile");


		AppSettings appSettings = new AppSettings(this, null);
		BackgroundImages backgroundImageSource = appSettings.getBackgroundImages(SettingKeys.forIndex(2));

		LinearLayout loginLayout = (LinearLayout) findViewById(R.id.layoutLogin);

		// The local drawable is set first so the layout has a background even if no URL is loaded.
		loginLayout.setBackground(getResources().getDrawable(IntUnwrap.unwrapInt(backgroundImageSource), null));

		if (backgroundImageSource.hasUrl()) {
			// An IllegalArgumentException from starting the load is swallowed, leaving the local
			// background in place.
			try {
				((RequestBuilder) Glide.with(this)
					.load(backgroundImageSource.getUrl())
						.placeholder(backgroundImageSource.getResource()))
						.into(new LoginBackgroundTarget(this));
			} catch (IllegalArgumentException unused) {
			}
		}

		((LoginButton) findViewById(R.id.buttonFacebookLogin)).registerCallback(this.callbackManager, new FacebookCallback() {
			// Only success continues sign-in; cancel and error are just logged.
			@Override
			public void onSuccess(Object loginResult) {
				LoginResult result = (LoginResult) loginResult;
				Intrinsics.checkNotNullParameter(result, "loginResult");
				Log.d("Login", Intrinsics.stringPlus("facebook:onSuccess:", result));
				signInWithFacebookToken(Login.this, result.getAccessToken());
			}

			@Override
			public void onCancel() {
				Log.d("Login", "facebook:onCancel");
			}

			@Override
			public void onError(FacebookException error) {
				Intrinsics.checkNotNullParameter(error, "error");
				Log.d("Login", "facebook:onError", error);
			}
		});
	}

	public static void launchOneTapIntent(Login login, BeginSignInResult beginSignInResult) {
		Intrinsics.checkNotNullParameter(login, "this$0");
		try {
			// The request code ties the result back to onActivityResult; any exception here ends
			// the Google flow, with only an empty debug log entry.
			login.startIntentSenderForResult(beginSignInResult.getPendingIntent().getIntentSender(), login.requestCode, null, 0, 0, 0, null);
		} catch (Exception e) {
			Log.d("", "");
		}
	}

	public void onActivityResult(int receivedRequestCode, int resultCode, Intent intent) {
		super.onActivityResult(receivedRequestCode, resultCode, intent);
		// Reading the credential throws ApiException when the result carries no credential; that
		// case is only logged.
		if (receivedRequestCode == this.requestCode) {
			try {
				// lets the catch below accept ApiException even if the call does not declare it
				if (false) {
					throw (ApiException) null;
				}
				SignInClient client = this.oneTapClient;
				if (client != null) {
					SignInCredential credential = client.getSignInCredentialFromIntent(intent);
					Intrinsics.checkNotNullExpressionValue(credential, "oneTapClient.getSignInCredentialFromIntent(data)");
					String idToken = credential.getGoogleIdToken();
					// Without an ID token nothing else happens.
					if (idToken != null) {
						Log.d("Login", "Got ID token.");
						AppLogger.Companion.log("authToken received");
						AuthCredential firebaseCredential = GoogleAuthProvider.getCredential(idToken, null);
						Intrinsics.checkNotNullExpressionValue(firebaseCredential, "getCredential(it, null)");
						signInWithCredential(firebaseCredential);
					}
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("oneTapClient");
					throw null;
				}
			} catch (ApiException e) {
				Log.e("Login", "Google sign in failed", e);
			}
		} else {
			// Every other request code is passed to the Facebook callback manager.
			CallbackManager manager = this.callbackManager;
			if (manager != null) {
				manager.onActivityResult(receivedRequestCode, resultCode, intent);

				return;
			}
			Intrinsics.throwUninitializedPropertyAccessException("callbackManager");
			throw null;
		}
	}

	private final void signInWithCredential(AuthCredential credential) {
		FirebaseAuth firebaseAuth = this.firebaseAuth;
		if (firebaseAuth == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mAuth");
			throw null;
		}
		// Requires onCreate to have set firebaseAuth; the completed task, success or failure, goes
		// to a LoginTaskListener bound to this activity.
		firebaseAuth.signInWithCredential(credential).addOnCompleteListener(this, new LoginTaskListener(this, 0));
	}

	protected void onDestroy() {
		Intrinsics.checkNotNullParameter(this, "activity");
		setRequestedOrientation(-1);
		super.onDestroy();
	}

	public static final void signInWithFacebookToken(
			Login login,
			AccessToken accessToken) {
		Objects.requireNonNull(login);
		Log.d("Login", Intrinsics.stringPlus("authWithFacebook:", accessToken));
		// Exchanges the Facebook token string for a Firebase credential; a null accessToken throws
		// NullPointerException here.
		AuthCredential credential = FacebookAuthProvider.getCredential(accessToken.getToken());
		Intrinsics.checkNotNullExpressionValue(credential, "getCredential(token.token)");
		login.signInWithCredential(credential);
	}
}
