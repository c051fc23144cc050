/*
 * Reacts to emitted click events without reading the emitted value, and casts the stored owner to
 * the fragment type that the chosen constructor fixed. Sign-in only calls the view model's signIn
 * and then posts a layout of the view. Sign-up runs its checks in order: blank email, email
 * format, password entered, password valid. The first check that fails shows its error and logs a
 * tagged analytics event. Only when all four pass does it observe the sign-up result, clear the
 * error message and launch SignUpJob in the view model scope.
 */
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

import androidx.lifecycle.ViewModelKt;
import app.util.AppUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// Click handler for the email/password screens. Type 0 signs in from
// LoginEmailPassFragment; type 1 validates the input of
// SignUpEmailPasswordFragment and starts the sign-up.
public final class EmailAuthActionConsumer implements io.reactivex.functions.Consumer<Object> {
    public final int type;
    public final View view;
    /**
     * Held as Object because the two constructors store different fragment types, and type records
     * which cast accept must use.
     */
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

    @Override public void accept(Object o) {
        switch (type) {
            case 0: {
                LoginEmailPassFragment f = (LoginEmailPassFragment) owner;
                f.getViewModel().signIn();
                // Layout is posted after signIn is called, while in the sign-up branch it is
                // posted before any check.
                AppExtensionsKt.postLayout(view);
                return;
            }
            default: {
                AppExtensionsKt.postLayout(view);
                SignUpEmailPasswordFragment f = (SignUpEmailPasswordFragment) owner;
                LoginSignUpViewModel myViewModel = f.getViewModel();

                // Only the first failing check is reported; for example, a blank email shows the
                // empty-email error and the password is never checked.
                if (myViewModel.getEmailField().isBlank()) {
                    f.showEmailError(R.string.login_screen_error_email_is_empty);
                    AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getCreateAccountEmailError(), AppUtils.toBundle(new kotlin.Pair<>("Error", "emptyEmail")), false);
                } else if (!myViewModel.getEmailField().isValidEmail()) {
                    f.showEmailError(R.string.signup_screen_error_wrong_email);
                    AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getCreateAccountEmailError(), AppUtils.toBundle(new kotlin.Pair<>("Error", "invalidEmail")), false);
                } else if (!f.getViewModel().isPasswordEntered()) {
                    f.getViewModel().isLoading().set(true);
                    AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getCreateAccountPasswordError(), AppUtils.toBundle(new kotlin.Pair<>("Error", "emptyPassword")), false);
                    f.showPasswordError(R.string.login_screen_error_password_is_empty);
                } else if (!f.getViewModel().isPasswordValid(f.getViewModel().getPasswordField().get())) {
                    f.getViewModel().isLoading().set(true);
                    AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getCreateAccountPasswordError(), AppUtils.toBundle(new kotlin.Pair<>("Error", "invalidPassword")), false);
                    f.showPasswordError(R.string.signup_screen_error_wrong_password);
                } else {
                    f.getViewModel().isLoading().set(false);
                    // The observer is tied to the view lifecycle and registered before the job
                    // starts, so the result the job posts reaches this fragment.
                    f.getViewModel().getSignUpResult().observe(f.getViewLifecycleOwner(), new TaggedObserver(f));
                    f.getViewModel().getErrorMessage().set("");
                    LoginSignUpViewModel signUpViewModel = f.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(signUpViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SignUpJob(signUpViewModel).invoke(continuation));
                }
                // Logged on every click, whether validation passed or failed.
                AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getLetsCreateYourAccountNextClicked(), null, false);
                return;
            }
        }
    }
}
