/*
 * Runs one of three posted jobs on the forgot-password fragment, chosen by the type given at
 * construction. Type 0 puts every step's views into a hidden start state: groups gone, texts
 * transparent and shifted down, inputs collapsed and disabled. Type 1 starts the email step
 * animation and any other type starts the verify step animation. Both of those run only while the
 * fragment is still added.
 */
package app.auth.forgotpass;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import app.databinding.SignUpFormBinding;

import co.peldator.android.ui.auth.login.ForgotPassFragment;

public final class ForgotPassRunnable implements Runnable {
    public final int type;
    public final ForgotPassFragment fragment;

    public ForgotPassRunnable(ForgotPassFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                ForgotPassFragment forgotPassFragment = this.fragment;
                // A view holder is built from the current binding each time, so the run needs the
                // fragment's view to exist.
                ForgotPassViews binding = new ForgotPassViews(forgotPassFragment.getBind());
                Group[] groups = {binding.groupEmail, binding.groupVerify, binding.groupNewPass};
                for (int i = 0; i < 3; i++) {
                    // 8 is View.GONE, so the three step groups take no layout space until an
                    // animation shows them.
                    groups[i].setVisibility(8);
                }
                View[] hiddenViews = new View[4];
                hiddenViews[0] = binding.btnNext;
                hiddenViews[1] = binding.appCompatTextView17;
                hiddenViews[2] = binding.btnResendCode;
                hiddenViews[3] = binding.showPass;
                for (View view : hiddenViews) {
                    // btnResendCode is in this list and in the sliding list below, so it gets both
                    // the alpha and the shift.
                    view.setAlpha(0.0f);
                }
                View[] slidingViews = new View[13];
                slidingViews[0] = binding.centralMessageText;
                slidingViews[1] = binding.helloMessageLine1;
                slidingViews[2] = binding.helloMessageLine2;
                slidingViews[3] = binding.emailHeader;
                slidingViews[4] = binding.emailText;
                slidingViews[5] = binding.newPassHeader;
                slidingViews[6] = binding.verifyHeader;
                slidingViews[7] = binding.textViewCodeSent;
                slidingViews[8] = binding.btnResendCode;
                slidingViews[9] = binding.verifyText;
                slidingViews[10] = binding.textCriteria1;
                slidingViews[11] = binding.textCriteria2;
                slidingViews[12] = binding.textCriteria3;
                for (View view : slidingViews) {
                    // Each view is moved down by 1.5 times its own height; a 40 px view ends 60 px
                    // lower. A view not yet laid out has height 0 and is not moved.
                    view.setTranslationY(((float) view.getHeight()) * 1.5f);
                    view.setAlpha(0.0f);
                }
                View[] editTexts = new View[3];
                editTexts[0] = binding.verifyEditText;
                editTexts[1] = binding.emailEditText;
                editTexts[2] = binding.newPassEditText;
                for (View view : editTexts) {
                    // X scale 0 collapses each input to nothing horizontally, so a later animation
                    // can grow it from its pivot.
                    view.setScaleX(0.0f);
                    view.setAlpha(0.0f);
                }
                // Disabling the next button and all three inputs blocks input while they are
                // invisible.
                binding.btnNext.setEnabled(false);
                binding.verifyEditText.setEnabled(false);
                binding.emailEditText.setEnabled(false);
                binding.newPassEditText.setEnabled(false);
                return;
            }
            case 1: {
                ForgotPassFragment forgotPassFragment = this.fragment;
                // The runnable may run after the fragment was removed; isAdded skips the animation
                // then.
                if (forgotPassFragment.isAdded()) {
                    ForgotPassFragment.animateEmailStep(forgotPassFragment);
                }
                return;
            }
            default: {
                ForgotPassFragment forgotPassFragment = this.fragment;
                if (forgotPassFragment.isAdded()) {
                    ForgotPassFragment.animateVerifyStep(forgotPassFragment);
                }
                return;
            }
        }
    }
}
