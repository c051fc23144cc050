package app.auth.ui;

import android.view.View;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import app.auth.LoginSignUpViewModel;
import app.auth.SignUpJob;
import app.core.TaggedObserver;
import app.player.AppExtensionsKt;

import co.peldator.android.R;
import co.peldator.android.ui.auth.login.v3.LoginEmailPassFragment;
import co.peldator.android.ui.auth.signup.v3.SignUpEmailPasswordFragment;

import i9.y_2;

// Click handler for the email/password screens. Type 0 signs in from
// LoginEmailPassFragment; type 1 validates the input of
// SignUpEmailPasswordFragment and starts the sign-up.
public final class EmailAuthActionConsumer implements fh.c_2 {
    /**
     * type picks the branch in accept: 0 is set only by the login constructor, 1 only by the
     * sign-up constructor.
     */
    public final int type;
    public final View view;
    public final Object owner;

    public EmailAuthActionConsumer(LoginEmailPassFragment fragment, View view) {
        this.type = 0;
        this.owner = fragment;
        this.view = view;
    }

    public EmailAuthActionConsumer(View view, SignUpEmailPasswordFragment fragment) {
        this.type = 1;
        this.view = view;
        this.owner = fragment;
    }

    /**
     * The clicked argument is ignored; every branch works from the owner and view fields.
     */
    @Override public void accept(Object o) {
        switch (type) {
            case 0: {
                LoginEmailPassFragment f = (LoginEmailPassFragment) owner;
                f.getViewModel2().signIn();
                AppExtensionsKt.postLayout(view);
                return;
            }
            default: {
                AppExtensionsKt.postLayout(view);
                SignUpEmailPasswordFragment f = (SignUpEmailPasswordFragment) owner;
                LoginSignUpViewModel myViewModel = f.getViewModel3();

                // The checks run in order: empty email, invalid email, missing password, invalid
                // password. Only the first one that fails shows an error and sends its analytics
                // event. The sign-up starts only when all of them pass.
                if (myViewModel.getEmail().isEmpty()) {
                    f.showEmailError(R.string.login_screen_error_email_is_empty);
                    AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getCreateAccountEmailError(), e.d_2.d(new ai.f<>("Error", "emptyEmail")), false);
                } else if (!myViewModel.getEmail().isValid()) {
                    f.showEmailError(R.string.signup_screen_error_wrong_email);
                    AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getCreateAccountEmailError(), e.d_2.d(new ai.f<>("Error", "invalidEmail")), false);
                } else if (!f.getViewModel3().isPasswordEntered()) {
                    f.getViewModel3().getLoading().set(true);
                    AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getCreateAccountPasswordError(), e.d_2.d(new ai.f<>("Error", "emptyPassword")), false);
                    f.showPasswordError(R.string.login_screen_error_password_is_empty);
                } else if (!f.getViewModel3().isPasswordValid(f.getViewModel3().getPasswordField().get())) {
                    f.getViewModel3().getLoading().set(true);
                    AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getCreateAccountPasswordError(), e.d_2.d(new ai.f<>("Error", "invalidPassword")), false);
                    f.showPasswordError(R.string.signup_screen_error_wrong_password);
                } else {
                    f.getViewModel3().getLoading().set(false);
                    // Each click that passes validation registers a new observer, tied to the
                    // fragment's view lifecycle.
                    f.getViewModel3().getSignUpResult().observe(f.getViewLifecycleOwner(), new TaggedObserver(f));
                    // The error message is cleared before the sign-up job is launched.
                    f.getViewModel3().getErrorMessage().set("");
                    LoginSignUpViewModel signUpViewModel = f.getViewModel3();
                    y_2.x(e.i_2.k(signUpViewModel), null, null, new SignUpJob(signUpViewModel, null), 3, null);
                }
                // The "next clicked" event is sent on every click, whether or not validation
                // passed.
                AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getLetsCreateYourAccountNextClicked(), null, false);
                return;
            }
        }
    }
}
