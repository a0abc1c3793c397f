/* Stand-in: Google Identity's one-tap sign-in client (no Google account: the sign-in screen is an intent) */
package signin;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.android.gms.auth.api.identity.SignInClientConfig;
import com.google.android.gms.auth.api.identity.SignInCredential;

import com.google.android.gms.tasks.Task;

public class IdentitySignInClient implements SignInClient {
    /** Action of the sign-in screen's intent; its result intent carries the token as "id_token". */
    public static final String ACTION_SIGN_IN = "identity.BEGIN_SIGN_IN";
    private final Activity activity;

    public IdentitySignInClient(Activity activity, SignInClientConfig config) {
        this.activity = activity;
    }

    @Override
    /** Succeeds with the sign-in screen's PendingIntent when Google ID tokens were requested. */
    public Task beginSignIn(BeginSignInRequest request) {
        BeginSignInRequest.GoogleIdTokenRequestOptions options = request.googleIdTokenRequestOptions;
        if (options == null || !options.supported) {
            return new Task(null, new ApiException("No sign-in option requested"));
        }
        Intent intent = new Intent(ACTION_SIGN_IN)
                .putExtra("server_client_id", options.serverClientId)
                .putExtra("filter_by_authorized_accounts", options.filterByAuthorizedAccounts);
        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        return new Task(new BeginSignInResult(pendingIntent), null);
    }

    @Override
    /** A null intent (the screen returned nothing) fails; otherwise the "id_token" extra, maybe null. */
    public SignInCredential getSignInCredentialFromIntent(Intent data) throws ApiException {
        if (data == null) {
            throw new ApiException("No sign-in result");
        }
        return new SignInCredential(data.getStringExtra("id_token"));
    }
}
