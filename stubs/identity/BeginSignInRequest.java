/* Stand-in: Google Identity's BeginSignInRequest with its builders */
package identity;

public class BeginSignInRequest {
    public GoogleIdTokenRequestOptions googleIdTokenRequestOptions;

    public static class Builder {
        private final BeginSignInRequest request = new BeginSignInRequest();

        public Builder setGoogleIdTokenRequestOptions(GoogleIdTokenRequestOptions options) {
            request.googleIdTokenRequestOptions = options;
            return this;
        }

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

            /** setSupported */
            public Builder d(boolean supported) {
                options.supported = supported;
                return this;
            }

            /** setServerClientId */
            public Builder c(String serverClientId) {
                options.serverClientId = serverClientId;
                return this;
            }

            /** setFilterByAuthorizedAccounts */
            public Builder b(boolean filterByAuthorizedAccounts) {
                options.filterByAuthorizedAccounts = filterByAuthorizedAccounts;
                return this;
            }

            public GoogleIdTokenRequestOptions build() {
                return options;
            }
        }
    }
}
