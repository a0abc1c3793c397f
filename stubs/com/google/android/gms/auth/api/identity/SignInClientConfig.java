/* Stand-in: Google Identity's SignInClientConfig */
package com.google.android.gms.auth.api.identity;

public class SignInClientConfig {
}
