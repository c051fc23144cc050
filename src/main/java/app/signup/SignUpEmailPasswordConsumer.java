/*
 * Reacts to items from RxJava streams on the email-and-password sign-up screen, with kind choosing
 * one of three actions on the held fragment. Every branch casts the item to Unit, so the stream
 * feeding this consumer must emit Unit or accept throws ClassCastException. The fade-in branch
 * only starts an animation. The Apple and Google branches start their sign-in route first and then
 * record an analytics event tagged with the screen the user came from.
 */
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

import io.reactivex.functions.Consumer;

import kotlin.Pair;
import kotlin.Unit;

public final class SignUpEmailPasswordConsumer implements Consumer<Object> {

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
                // The fade-in duration comes from the short transition integer resource, so
                // changing that resource retimes this animation without touching code.
                duration = signUpEmailPasswordFragment.createFadeInAnimator().setDuration(signUpEmailPasswordFragment.getResources().getInteger(R.integer.fragment_transition_duration_short));
                // The listener gets the fragment so it can act on the animator set's callbacks,
                // and start runs only after the listener is attached so no callback is missed.
                duration.addListener(new SignUpTransitionListener(signUpEmailPasswordFragment));
                duration.start();
                return;
            case 1:
                SignUpEmailPasswordFragment fragment2 = this.fragment;
                Unit it2 = (Unit) obj;
                NavController findNavController = NavHostFragment.findNavController(fragment2);
                findNavController.navigate(R.id.signup_to_apple, null, null);
                AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                AnalyticsEvents.Companion companion = AnalyticsEvents.Companion;
                // Both sign-in branches send the same From bundle, so the Apple and Google events
                // carry an identical origin value.
                analyticsTracker.trackEvent(AnalyticsEvents.Companion.getContinueWithAppleClicked(), AppUtils.toBundle(new Pair<>("From", "LetsCreateYourAccount")), false);
                return;
            default:
                // Assigning to GoogleSignInFragmentBase compiles only because the fragment extends
                // it, and startGoogleSignIn comes from that base.
                GoogleSignInFragmentBase fragment3 = this.fragment;
                Unit it3 = (Unit) obj;
                fragment3.startGoogleSignIn();
                AnalyticsTracker analyticsTracker2 = AnalyticsTracker.INSTANCE;
                AnalyticsEvents.Companion companion2 = AnalyticsEvents.Companion;
                analyticsTracker2.trackEvent(AnalyticsEvents.Companion.getContinueWithGoogleClicked(), AppUtils.toBundle(new Pair<>("From", "LetsCreateYourAccount")), false);
                return;
        }
    }
}
