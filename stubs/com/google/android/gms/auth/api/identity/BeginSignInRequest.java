/* Stand-in: Google Identity's BeginSignInRequest with its builders */
package com.google.android.gms.auth.api.identity;

public class BeginSignInRequest {
    public GoogleIdTokenRequestOptions googleIdTokenRequestOptions;

    public static class Builder {
        private final BeginSignInRequest request = new BeginSignInRequest();

        public Builder setGoogleIdTokenRequestOptions(GoogleIdTokenRequestOptions options) {
            request.googleIdTokenRequestOptions = options;
            return this;
        }

        /**
         * Returns the same instance on every call, so later setter calls change requests already
         * built; Google's builder makes a new request each time.
         */
        public BeginSignInRequest build() {
            return request;
        }
    }

    public static class GoogleIdTokenRequestOptions {
        public boolean supported;
        public String serverClientId;
        public boolean filterByAuthorizedAccounts;

        public static class Builder {
            private final GoogleIdTokenRequestOptions options = new GoogleIdTokenRequestOptions();

            public Builder setSupported(boolean supported) {
                options.supported = supported;
                return this;
            }

            public Builder setServerClientId(String serverClientId) {
                options.serverClientId = serverClientId;
                return this;
            }

            public Builder setFilterByAuthorizedAccounts(boolean filterByAuthorizedAccounts) {
                options.filterByAuthorizedAccounts = filterByAuthorizedAccounts;
                return this;
            }

            public GoogleIdTokenRequestOptions build() {
                return options;
            }
        }
    }
}
