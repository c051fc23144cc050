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
import app.util2.AppUtilsKt;

import co.peldator.android.R;
import co.peldator.android.ui.auth.EmailCheckResult;
import co.peldator.android.ui.auth.login.ForgotPassFragment;
import co.peldator.android.ui.auth.login.ResendCodeState;

import com.airbnb.lottie.LottieAnimationView;

import dc.h8_2;

import i9.y_2;

/**
 * Click handler for the forgot-password screen. Type 0 handles the resend/support button, and any
 * other type advances whichever step is current.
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
        boolean proceed = false;
        switch (this.type) {
            case 0: {
                ForgotPassFragment forgotPassFragment = this.fragment;
                // Once the resend state is CONTACT_SUPPORT, the click opens the support chat link
                // with a prefilled message instead of starting the coroutine.
                if (forgotPassFragment.getForgotPassVM().resendCodeState.getValue() == ResendCodeState.CONTACT_SUPPORT) {
                    AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                    AnalyticsTracker.trackEvent$default(analyticsTracker, AnalyticsEvents.logInForgotPassContactSupportClicked, null, false, 6);
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://chat.support.example/mobile.html").buildUpon().appendQueryParameter("auto_message", "Hi there! I'm having trouble resetting my Brightshield password. I've requested a verification code three times, but still yet to receive it. Can you check what the problem is?").build());
                    forgotPassFragment.startActivity(intent);
                    return;
                }
                // The coroutine runs in the fragment's lifecycle scope, so its lifetime follows
                // the fragment's lifecycle.
                y_2.x(AppUtilsKt.getLifecycleScope(forgotPassFragment), null, null, new OnViewCreatedCoroutine(forgotPassFragment, null), 3, null);
                return;
            }
            default: {
                ForgotPassFragment forgotPassFragment = this.fragment;
                switch (forgotPassFragment.currentStep) {
                    case EMAIL: {
                        LottieAnimationView lottieAnimationView = forgotPassFragment.getBind().animationView;
                        Context requireContext = forgotPassFragment.requireContext();
                        // The animation speed is read as a float from a dimension resource.
                        lottieAnimationView.setSpeed(AppExtensionsKt.getFloatResource(requireContext, R.dimen.lottie_speed_multiplier));
                        ProgressTaskRunner retryRunner = forgotPassFragment.retryRunner;
                        // These progress tasks are queued before validation runs. They are
                        // therefore added even when the email is rejected, and again on every
                        // click. Thresholds rise across the steps: email 0.18 to 0.4, code 0.52 to
                        // 0.73, password 0.85 to 1.0.
                        retryRunner.addTask(0.18f, new EmailStepFadeAction(forgotPassFragment));
                        retryRunner.addTask(0.21f, new CodeSentMessageAction(forgotPassFragment));
                        retryRunner.addTask(0.38f, new EmailStepThirdAction(forgotPassFragment));
                        retryRunner.addTask(0.4f, new EmailStepFinalAction(forgotPassFragment));
                        EmailCheckResult validateEmail = forgotPassFragment.getForgotPassVM().validateEmail();
                        // Only OK continues. EMPTY and INCORRECT_EMAIL show a tooltip on the email
                        // field and log an event with no navigation.
                        switch (validateEmail) {
                            case OK:
                                proceed = true;
                                break;
                            case EMPTY: {
                                AppCompatEditText emailEditText = forgotPassFragment.getBind().emailEditText;
                                forgotPassFragment.showTooltip(R.string.forgotPassword_screen_error_emailEmpty, emailEditText);
                                AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                                ai.f<String, String> pair = AnalyticsEvents.logInForgotPassCodeNotSent;
                                String string = forgotPassFragment.getString(R.string.forgotPassword_screen_error_emailEmpty);
                                // The "Error" value is the localized tooltip string, so the logged
                                // text depends on the device language.
                                AnalyticsTracker.trackEvent$default(analyticsTracker, pair, AppUtils.toBundle(new ai.f[]{new ai.f<String, String>("Error", string)}), false, 4);
                                break;
                            }
                            case INCORRECT_EMAIL: {
                                AppCompatEditText emailEditText = forgotPassFragment.getBind().emailEditText;
                                forgotPassFragment.showTooltip(R.string.forgotPassword_screen_error_emailNotValid, emailEditText);
                                AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                                ai.f<String, String> pair = AnalyticsEvents.logInForgotPassCodeNotSent;
                                String string = forgotPassFragment.getString(R.string.forgotPassword_screen_error_emailNotValid);
                                AnalyticsTracker.trackEvent$default(analyticsTracker, pair, AppUtils.toBundle(new ai.f[]{new ai.f<String, String>("Error", string)}), false, 4);
                                break;
                            }
                            default:
                                // Any other result throws instead of continuing.
                                throw new h8_2(1);
                        }
                        if (proceed) {
                            y_2.x(AppUtilsKt.getLifecycleScope(forgotPassFragment), null, null, new EmailStepClickContinuation(forgotPassFragment, null), 3, null);
                        }
                        return;
                    }
                    case VERIFICATION_CODE: {
                        LottieAnimationView lottieAnimationView = forgotPassFragment.getBind().animationView;
                        Context requireContext = forgotPassFragment.requireContext();
                        lottieAnimationView.setSpeed(AppExtensionsKt.getFloatResource(requireContext, R.dimen.lottie_speed_multiplier));
                        ProgressTaskRunner retryRunner = forgotPassFragment.retryRunner;
                        retryRunner.addTask(0.52f, new NewPasswordSentMessageAction(forgotPassFragment));
                        retryRunner.addTask(0.71f, new CodeStepMiddleAction(forgotPassFragment));
                        retryRunner.addTask(0.73f, new ResetNewPasswordFormAction(forgotPassFragment));
                        CharSequence code = forgotPassFragment.getForgotPassVM().verificationCodeInput.text;
                        // A null or zero-length code counts as not entered; its content is not
                        // checked here.
                        boolean codeEntered = code != null && code.length() != 0;
                        if (!codeEntered) {
                            AppCompatEditText verifyEditText = forgotPassFragment.getBind().verifyEditText;
                            forgotPassFragment.showTooltip(R.string.forgotPassword_screen_error_verificationCodeEmpty, verifyEditText);
                            AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                            ai.f<String, String> pair = AnalyticsEvents.logInForgotPassCodeNotSentAlt;
                            String string = forgotPassFragment.getString(R.string.forgotPassword_screen_error_verificationCodeEmpty);
                            AnalyticsTracker.trackEvent$default(analyticsTracker, pair, AppUtils.toBundle(new ai.f[]{new ai.f<String, String>("Error", string)}), false, 4);
                        }
                        if (codeEntered) {
                            // Only a non-empty code starts the verification coroutine.
                            y_2.x(AppUtilsKt.getLifecycleScope(forgotPassFragment), null, null, new CodeStepClickContinuation(forgotPassFragment, null), 3, null);
                        }
                        return;
                    }
                    case NEW_PASSWORD: {
                        // Unlike the two earlier steps, this step leaves the animation speed
                        // unchanged.
                        ProgressTaskRunner retryRunner = forgotPassFragment.retryRunner;
                        retryRunner.addTask(0.85f, new PasswordStepFirstAction(forgotPassFragment));
                        retryRunner.addTask(0.87f, new HelloMessageFadeAction(forgotPassFragment));
                        retryRunner.addTask(1.0f, new NavigateToMainAction(forgotPassFragment));
                        // The password rules are applied in the view model; only the boolean
                        // result is used here.
                        boolean isPasswordValid = forgotPassFragment.getForgotPassVM().isPasswordValid(forgotPassFragment.getForgotPassVM().newPasswordInput.text);
                        if (!isPasswordValid) {
                            AppCompatEditText newPassEditText = forgotPassFragment.getBind().newPassEditText;
                            forgotPassFragment.showTooltip(R.string.forgotPassword_screen_error_passwordRulesNotMet, newPassEditText);
                            AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                            ai.f<String, String> pair = AnalyticsEvents.logInForgotPassEnterNewPassError;
                            String string = forgotPassFragment.getString(R.string.forgotPassword_screen_error_passwordRulesNotMet);
                            AnalyticsTracker.trackEvent$default(analyticsTracker, pair, AppUtils.toBundle(new ai.f[]{new ai.f<String, String>("Error", string)}), false, 4);
                        }
                        if (isPasswordValid) {
                            y_2.x(AppUtilsKt.getLifecycleScope(forgotPassFragment), null, null, new HandleNewPasswordStepClickCoroutine(forgotPassFragment, null), 3, null);
                        }
                        return;
                    }
                    // A click on any other step does nothing.
                    default:
                        return;
                }
            }
        }
    }
}
