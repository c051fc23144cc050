/*
 * Wires the forgot-password screen's two kinds of clicks to the fragment's view model, binding,
 * animation runner and coroutines. Type 0 either opens a support chat with a prefilled message or
 * starts a code resend, depending on the view model's resend state. Any other type reads the
 * fragment's current step (email, verification code or new password). It queues that step's
 * follow-up actions on the fragment's retry runner, validates the step's input and either shows a
 * tooltip and logs an error event or launches the step's suspend handler. Each launch uses the
 * fragment's lifecycle scope.
 */
package app.auth.forgotpass;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import app.player.AppExtensionsKt;
import app.player.ProgressTaskRunner;
import app.util.AppUtils;

import co.peldator.android.R;
import co.peldator.android.ui.auth.EmailCheckResult;
import co.peldator.android.ui.auth.login.ForgotPassFragment;
import co.peldator.android.ui.auth.login.ResendCodeState;

import com.airbnb.lottie.LottieAnimationView;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Holds its fragment and a click type for its whole life; the type is fixed at construction and
 * picks the branch in onClick.
 */
public final class ForgotPassClickListener implements View.OnClickListener {
    public final int type;
    public final ForgotPassFragment fragment;

    public ForgotPassClickListener(ForgotPassFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only the email step's OK branch sets this, so the email handler is launched only for a
        // valid address.
        boolean proceed = false;
        switch (this.type) {
            case 0: {
                ForgotPassFragment forgotPassFragment = this.fragment;
                // Only the CONTACT_SUPPORT state skips the resend; any other code state, null
                // included, falls through to the resend coroutine.
                if (forgotPassFragment.getForgotPassVM().getCodeState().getValue() == ResendCodeState.CONTACT_SUPPORT) {
                    AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getLogInForgotPassContactSupportClicked(), null, false);
                    // The prefilled text goes in the auto_message query parameter, and the Uri
                    // builder encodes it so spaces and punctuation survive.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://chat.support.example/mobile.html").buildUpon().appendQueryParameter("auto_message", "Hi there! I'm having trouble resetting my Brightshield password. I've requested a verification code three times, but still yet to receive it. Can you check what the problem is?").build());
                    forgotPassFragment.startActivity(intent);
                    return;
                }
                // A coroutine in the lifecycle scope is cancelled when the fragment's lifecycle is
                // destroyed, so a slow resend cannot outlive the screen.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(forgotPassFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ResendCodeKt.resendCode(forgotPassFragment, continuation));
                return;
            }
            default: {
                ForgotPassFragment forgotPassFragment = this.fragment;
                // Any step other than the three handled here falls to the default branch and the
                // click does nothing.
                switch (forgotPassFragment.getCurrentStep()) {
                    case EMAIL: {
                        LottieAnimationView lottieAnimationView = forgotPassFragment.getBind().lottie;
                        Context requireContext = forgotPassFragment.requireContext();
                        // The speed comes from a dimension resource read as a float, so it is set
                        // before any of this step's tasks are queued.
                        lottieAnimationView.setSpeed(AppExtensionsKt.getFloatResource(requireContext, R.dimen.lottie_speed_multiplier));
                        ProgressTaskRunner retryRunner = forgotPassFragment.getRetryRunner();
                        // These tasks are added before the email is checked, so they are queued on
                        // every click, whether the email passes or not. The first arguments rise
                        // from 0.18 here to 1.0 in the new-password step.
                        retryRunner.addTask(0.18f, new EmailStepFadeAction(forgotPassFragment));
                        retryRunner.addTask(0.21f, new CodeSentMessageAction(forgotPassFragment));
                        retryRunner.addTask(0.38f, new CodeSentMessageHiddenAction(forgotPassFragment));
                        retryRunner.addTask(0.4f, new AnimateVerifyStepAction(forgotPassFragment));
                        EmailCheckResult validateEmail = forgotPassFragment.getForgotPassVM().getEmailValidationState();
                        // EMPTY and INCORRECT_EMAIL differ only in the string resource used for
                        // both the tooltip and the event's "Error" value.
                        switch (validateEmail) {
                            case OK:
                                proceed = true;
                                break;
                            case EMPTY: {
                                AppCompatEditText emailEditText = forgotPassFragment.getBind().emailInput;
                                forgotPassFragment.showTooltip(R.string.forgotPassword_screen_error_emailEmpty, emailEditText);
                                AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                                kotlin.Pair<String, String> pair = AnalyticsEvents.Companion.getLogInForgotPassCodeNotSent();
                                String string = forgotPassFragment.getString(R.string.forgotPassword_screen_error_emailEmpty);
                                analyticsTracker.trackEvent(pair, AppUtils.toBundle(new kotlin.Pair<>("Error", string)), false);
                                break;
                            }
                            case INCORRECT_EMAIL: {
                                AppCompatEditText emailEditText = forgotPassFragment.getBind().emailInput;
                                forgotPassFragment.showTooltip(R.string.forgotPassword_screen_error_emailNotValid, emailEditText);
                                AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                                kotlin.Pair<String, String> pair = AnalyticsEvents.Companion.getLogInForgotPassCodeNotSent();
                                String string = forgotPassFragment.getString(R.string.forgotPassword_screen_error_emailNotValid);
                                analyticsTracker.trackEvent(pair, AppUtils.toBundle(new kotlin.Pair<>("Error", string)), false);
                                break;
                            }
                            default:
                                // Any EmailCheckResult value not listed ends the click with this
                                // exception instead of being ignored.
                                throw new kotlin.NoWhenBranchMatchedException();
                        }
                        if (proceed) {
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(forgotPassFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> EmailStepClickContinuationKt.handleEmailStepClick(forgotPassFragment, continuation));
                        }
                        return;
                    }
                    case VERIFICATION_CODE: {
                        LottieAnimationView lottieAnimationView = forgotPassFragment.getBind().lottie;
                        Context requireContext = forgotPassFragment.requireContext();
                        lottieAnimationView.setSpeed(AppExtensionsKt.getFloatResource(requireContext, R.dimen.lottie_speed_multiplier));
                        ProgressTaskRunner retryRunner = forgotPassFragment.getRetryRunner();
                        retryRunner.addTask(0.52f, new NewPasswordSentMessageAction(forgotPassFragment));
                        retryRunner.addTask(0.71f, new NewPasswordMessageHiddenAction(forgotPassFragment));
                        retryRunner.addTask(0.73f, new ResetNewPasswordFormAction(forgotPassFragment));
                        // The code is read from the view model's observable field, not from the
                        // edit text, so the field's binding must be current.
                        CharSequence code = forgotPassFragment.getForgotPassVM().getCodeInput().get();
                        // Null and zero length both count as missing; a code of one space has
                        // length 1 and goes on to the handler.
                        boolean codeEntered = code != null && code.length() != 0;
                        if (!codeEntered) {
                            AppCompatEditText verifyEditText = forgotPassFragment.getBind().tvCode;
                            forgotPassFragment.showTooltip(R.string.forgotPassword_screen_error_verificationCodeEmpty, verifyEditText);
                            AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                            // This step logs a different event name than the email step, though
                            // the bundle has the same "Error" key.
                            kotlin.Pair<String, String> pair = AnalyticsEvents.Companion.getLogInForgotPassCodeNotSentAlt();
                            String string = forgotPassFragment.getString(R.string.forgotPassword_screen_error_verificationCodeEmpty);
                            analyticsTracker.trackEvent(pair, AppUtils.toBundle(new kotlin.Pair<>("Error", string)), false);
                        }
                        if (codeEntered) {
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(forgotPassFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> CodeStepClickContinuationKt.handleCodeStepClick(forgotPassFragment, continuation));
                        }
                        return;
                    }
                    case NEW_PASSWORD: {
                        // Unlike the other two steps, this one does not change the animation speed
                        // before queuing its tasks.
                        ProgressTaskRunner retryRunner = forgotPassFragment.getRetryRunner();
                        retryRunner.addTask(0.85f, new HideNewPasswordStepAction(forgotPassFragment));
                        retryRunner.addTask(0.87f, new HelloMessageFadeAction(forgotPassFragment));
                        // This task sits at 1.0, the highest value queued anywhere in this
                        // listener.
                        retryRunner.addTask(1.0f, new NavigateToMainAction(forgotPassFragment));
                        // The password is read from the view model's field and judged by the view
                        // model's own isPasswordValid.
                        boolean isPasswordValid = forgotPassFragment.getForgotPassVM().isPasswordValid(forgotPassFragment.getForgotPassVM().getPasswordField().get());
                        if (!isPasswordValid) {
                            AppCompatEditText newPassEditText = forgotPassFragment.getBind().tv_input;
                            forgotPassFragment.showTooltip(R.string.forgotPassword_screen_error_passwordRulesNotMet, newPassEditText);
                            AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                            kotlin.Pair<String, String> pair = AnalyticsEvents.Companion.getLogInForgotPassEnterNewPassError();
                            String string = forgotPassFragment.getString(R.string.forgotPassword_screen_error_passwordRulesNotMet);
                            analyticsTracker.trackEvent(pair, AppUtils.toBundle(new kotlin.Pair<>("Error", string)), false);
                        }
                        if (isPasswordValid) {
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(forgotPassFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> HandleNewPasswordStepClickCoroutineKt.handleNewPasswordStepClickCoroutine(forgotPassFragment, continuation));
                        }
                        return;
                    }
                    default:
                        return;
                }
            }
        }
    }
}
