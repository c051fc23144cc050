// Stand-in for Google sign-in (com.google.android.gms:play-services-auth, One Tap): the sign-in request.
package com.google.android.gms.auth.api.identity;

public final class BeginSignInRequest {
    private final GoogleIdTokenRequestOptions googleIdTokenRequestOptions;

    private BeginSignInRequest(Builder builder) {
        this.googleIdTokenRequestOptions = builder.googleIdTokenRequestOptions;
    }

    public static Builder builder() {
        return new Builder();
    }

    public GoogleIdTokenRequestOptions getGoogleIdTokenRequestOptions() {
        return googleIdTokenRequestOptions;
    }

    public static final class Builder {
        private GoogleIdTokenRequestOptions googleIdTokenRequestOptions;

        public Builder setPasswordRequestOptions(PasswordRequestOptions options) {
            return this;
        }

        public Builder setGoogleIdTokenRequestOptions(GoogleIdTokenRequestOptions options) {
            this.googleIdTokenRequestOptions = options;
            return this;
        }

        public Builder setAutoSelectEnabled(boolean enabled) {
            return this;
        }

        public BeginSignInRequest build() {
            return new BeginSignInRequest(this);
        }
    }

    public static final class PasswordRequestOptions {
        private PasswordRequestOptions() {
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            public Builder setSupported(boolean supported) {
                return this;
            }

            public PasswordRequestOptions build() {
                return new PasswordRequestOptions();
            }
        }
    }

    public static final class GoogleIdTokenRequestOptions {
        private final String serverClientId;

        private GoogleIdTokenRequestOptions(String serverClientId) {
            this.serverClientId = serverClientId;
        }

        public static Builder builder() {
            return new Builder();
        }

        public String getServerClientId() {
            return serverClientId;
        }

        public static final class Builder {
            private String serverClientId;

            public Builder setSupported(boolean supported) {
                return this;
            }

            public Builder setServerClientId(String serverClientId) {
                this.serverClientId = serverClientId;
                return this;
            }

            public Builder setFilterByAuthorizedAccounts(boolean filterByAuthorizedAccounts) {
                return this;
            }

            public GoogleIdTokenRequestOptions build() {
                return new GoogleIdTokenRequestOptions(serverClientId);
            }
        }
    }
}
