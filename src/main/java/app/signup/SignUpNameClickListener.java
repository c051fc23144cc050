/*
 * Handles clicks on the sign-up name screen, with kind choosing between submitting and leaving.
 * The submit path reads the text held in the view model's error-message field. Non-blank text is
 * sent, together with the masked-email flag from the navigation arguments, to changeNameConsents
 * inside the view model's coroutine scope. Null or blank text records an analytics error and shows
 * a tooltip under the text input. The leave path clears all data through the navigator, which must
 * have been set first, and then restarts the login and sign-up activity.
 */
package app.signup;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import app.auth.ChangeNameConsentsSuspendKt;
import app.auth.LoginSignUpViewModel;
import app.common.LogoutHandler;
import app.player.BalloonUtils;
import app.util.AppUtils;
import androidx.lifecycle.ViewModelKt;

import co.peldator.android.R;
import co.peldator.android.ui.auth.LoginSignupActivity;
import co.peldator.android.ui.auth.signup.v3.SignUpNameFragment;

import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.Objects;

import kotlin.Pair;

import kotlin.text.StringsKt;

public final class SignUpNameClickListener implements View.OnClickListener {

    // Selects the action: 0 submits the name, anything else logs out and returns to sign-in
    public final int kind;
    public final SignUpNameFragment fragment;

    public SignUpNameClickListener(SignUpNameFragment signUpNameFragment, int i8) {
        this.kind = i8;
        this.fragment = signUpNameFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SignUpNameFragment this$0 = this.fragment;
                String str = this$0.getViewModel().getErrorMessage().get();
                // Null and whitespace-only strings both count as empty, so a value of three spaces
                // takes the error branch.
                if (!(str == null || StringsKt.isBlank(str))) {
                    LoginSignUpViewModel viewModel = this$0.getViewModel();
                    String str2 = this$0.getViewModel().getErrorMessage().get();
                    // The field is read a second time and could have changed since the check, so
                    // null is still mapped to an empty string here.
                    if (str2 == null) {
                        str2 = "";
                    }
                    boolean maskedEmail = this$0.getNavArgs().isMaskedEmail();
                    String name = str2;
                    // Throws a NullPointerException if getViewModel returned null, before any
                    // coroutine is launched.
                    Objects.requireNonNull(viewModel);
                    // Saves the name in the view model's coroutine scope
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ChangeNameConsentsSuspendKt.changeNameConsents(viewModel, name, maskedEmail, continuation));
                } else {
                    AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                    AnalyticsEvents.Companion companion = AnalyticsEvents.Companion;
                    Pair<String, String> pair2 = AnalyticsEvents.Companion.getCreateAccountNameError();
                    Pair[] pair2Arr = new Pair[1];
                    // The same empty-name string is used both as the analytics Error value and as
                    // the tooltip text.
                    String string = this$0.getString(R.string.signup_screen_error_name_is_empty);
                    pair2Arr[0] = new Pair<>("Error", string);
                    analyticsTracker.trackEvent(pair2, AppUtils.toBundle(pair2Arr), false);
                    Context context = this$0.getContext();
                    // Without a context the tooltip cannot be built, so a detached fragment only
                    // records the analytics event.
                    if (context != null) {
                        LifecycleOwner viewLifecycleOwner = this$0.getViewLifecycleOwner();
                        Balloon.Builder builder = BalloonUtils.INSTANCE.createWhiteBalloonBuilder(context, viewLifecycleOwner);
                        String string2 = this$0.getString(R.string.signup_screen_error_name_is_empty);
                        builder.setText(string2);
                        builder.setArrowOrientation(ArrowOrientation.TOP);
                        Balloon balloon = builder.build();
                        AppCompatEditText appCompatEditText = this$0.getBind().textInputLayout;
                        // The -40 dp value is converted to pixels for this context's density and
                        // passed as the first offset, with 0 as the second.
                        balloon.showAlignBottom(appCompatEditText, co.peldator.android.ui.auth.signup.v3.SignUpBindingNamesKt.dpToPx(-40.0f, context), 0);
                    }
                }
                return;
            default:
                SignUpNameFragment this$02 = this.fragment;
                LogoutHandler logOutHandler = this$02.navigator;
                // A null navigator throws the same exception a Kotlin lateinit read would, so
                // nothing is cleared in that case.
                if (logOutHandler != null) {
                    logOutHandler.onClearAllData();
                    FragmentActivity activity = this$02.getActivity();
                    // With no attached activity the data is still cleared, but no new screen is
                    // started.
                    if (activity != null) {
                        LoginSignupActivity.Companion.start(activity, null);
                    }
                    return;
                }
                throw new kotlin.UninitializedPropertyAccessException("lateinit property navigator has not been initialized");
        }
    }
}
