package app.signup;

import android.animation.AnimatorSet;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import app.auth.ui.GoogleSignInFragmentBase;
import app.util.AppUtils;

import co.peldator.android.R;
import co.peldator.android.ui.auth.signup.v3.SignUpEmailPasswordFragment;

import functions.Consumer;

import lang.Pair2;
import lang.Unit;

import reflect.KProperty;

import support.Preconditions;

/**
 * One consumer class serves three sign-up actions picked by kind. Each action casts its argument
 * to Unit, so any other argument throws ClassCastException.
 */
public final class SignUpEmailPasswordConsumer implements Consumer {

    // Selects the action: 0 plays the transition, 1 opens Apple sign-in, anything else starts Google sign-in
    public final int kind;
    public final SignUpEmailPasswordFragment fragment;

    public SignUpEmailPasswordConsumer(SignUpEmailPasswordFragment signUpEmailPasswordFragment, int i8) {
        this.kind = i8;
        this.fragment = signUpEmailPasswordFragment;
    }

    @Override
    public final void accept(Object obj) {
        AnimatorSet duration;
        switch (this.kind) {
            case 0:
                SignUpEmailPasswordFragment signUpEmailPasswordFragment = this.fragment;
                Unit it = (Unit) obj;
                KProperty[] kPropertyArr = SignUpEmailPasswordFragment.properties;
                Preconditions.checkNotNullParameter(signUpEmailPasswordFragment, "this$0");
                // The fade-in length is read from a resource integer, so transition timing is
                // changed in resources rather than here.
                duration = signUpEmailPasswordFragment.createFadeInAnimator().setDuration(signUpEmailPasswordFragment.getResources().getInteger(R.integer.fragment_transition_duration_short));
                // The listener is added before start() so it is attached for the whole run,
                // including the end.
                duration.addListener(new SignUpTransitionListener(signUpEmailPasswordFragment));
                duration.start();
                return;
            case 1:
                SignUpEmailPasswordFragment fragment2 = this.fragment;
                Unit it2 = (Unit) obj;
                KProperty[] kProperty5 = SignUpEmailPasswordFragment.properties;
                Preconditions.checkNotNullParameter(fragment2, "this$0");
                NavController findNavController = NavHostFragment.findNavController(fragment2);
                Preconditions.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
                // Navigation runs before the event is tracked, so if navigate throws, no click
                // event is logged.
                findNavController.navigate(R.id.signup_to_apple, null, null);
                AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                AnalyticsEvents.Companion companion = AnalyticsEvents.companion;
                // The "From" parameter tags the event with this screen, so Apple and Google clicks
                // from here can be told apart.
                AnalyticsTracker.trackEvent(analyticsTracker, AnalyticsEvents.continueWithAppleClicked, AppUtils.toBundle(new Pair2<>("From", "LetsCreateYourAccount")), false, 4);
                return;
            default:
                // The fragment is used through GoogleSignInFragmentBase, so
                // SignUpEmailPasswordFragment must keep extending that type.
                GoogleSignInFragmentBase fragment3 = this.fragment;
                Unit it3 = (Unit) obj;
                KProperty[] kProperty6 = SignUpEmailPasswordFragment.properties;
                Preconditions.checkNotNullParameter(fragment3, "this$0");
                fragment3.startGoogleSignIn();
                AnalyticsTracker analyticsTracker2 = AnalyticsTracker.INSTANCE;
                AnalyticsEvents.Companion companion2 = AnalyticsEvents.companion;
                AnalyticsTracker.trackEvent(analyticsTracker2, AnalyticsEvents.continueWithGoogleClicked, AppUtils.toBundle(new Pair2<>("From", "LetsCreateYourAccount")), false, 4);
                return;
        }
    }
}
