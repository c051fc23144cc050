// Stand-in for Google sign-in (com.google.android.gms:play-services-auth, One Tap): the sign-in request.
package com.google.android.gms.auth.api.identity;

public final class BeginSignInRequest {
    private BeginSignInRequest() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder setPasswordRequestOptions(PasswordRequestOptions options) {
            return this;
        }

        public Builder setGoogleIdTokenRequestOptions(GoogleIdTokenRequestOptions options) {
            return this;
        }

        public Builder setAutoSelectEnabled(boolean enabled) {
            return this;
        }

        public BeginSignInRequest build() {
            return new BeginSignInRequest();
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
        private GoogleIdTokenRequestOptions() {
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            public Builder setSupported(boolean supported) {
                return this;
            }

            public Builder setServerClientId(String serverClientId) {
                return this;
            }

            public Builder setFilterByAuthorizedAccounts(boolean filterByAuthorizedAccounts) {
                return this;
            }

            public GoogleIdTokenRequestOptions build() {
                return new GoogleIdTokenRequestOptions();
            }
        }
    }
}
