/*
 * Gives a login and sign-up screen typed access to its buttons, email and password inputs,
 * remember checkbox, texts, logo, progress bar and option group. It also carries a
 * LoginSignUpViewModel for the layout's expressions. The constructor wires each view argument to a
 * field by position. Subclasses implement setViewModel, and getViewModel returns the protected
 * field, which stays null until a subclass assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import app.auth.LoginSignUpViewModel;

public abstract class LoginBinding extends ViewDataBinding {
    public final AppCompatButton continueButton;
    public final AppCompatButton signInButton;
    public final AppCompatButton signUpButton;
    public final AppCompatButton socialButton;
    public final AppCompatCheckBox rememberCheck;
    public final AppCompatEditText emailField;
    public final AppCompatEditText passwordField;
    public final AppCompatImageView logo;
    public final AppCompatTextView forgotText;
    public final AppCompatTextView hintText;
    public final AppCompatTextView infoText;
    public final AppCompatTextView termsText;
    public final AppCompatTextView titleText;
    public final ConstraintLayout formLayout;
    public final Group optionsGroup;
    public final ProgressBar progress;
    public static final int sIncludeIndex = 0;
    /**
     * This class leaves it null, and subclasses set it through setViewModel.
     */
    protected LoginSignUpViewModel viewModel;

    /**
     * Arguments are assigned strictly by position, so callers must pass them in this order: title
     * text, logo, sign-in and sign-up buttons, forgot text, social and continue buttons, email
     * field, hint and info texts, password field, progress bar, form layout, checkbox, terms text
     * and group. Swapping two arguments of the same type still compiles but binds the wrong
     * widget.
     */
    public LoginBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, AppCompatTextView appCompatTextView2, AppCompatButton appCompatButton3, AppCompatButton appCompatButton4, AppCompatEditText appCompatEditText, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatEditText appCompatEditText2, ProgressBar progressBar, ConstraintLayout constraintLayout, AppCompatCheckBox appCompatCheckBox, AppCompatTextView appCompatTextView5, Group group) {
        super(obj, view, i);

        this.titleText = appCompatTextView;
        this.logo = appCompatImageView;
        this.signInButton = appCompatButton;
        this.signUpButton = appCompatButton2;
        this.forgotText = appCompatTextView2;
        this.socialButton = appCompatButton3;
        this.continueButton = appCompatButton4;
        this.emailField = appCompatEditText;
        this.hintText = appCompatTextView3;
        this.infoText = appCompatTextView4;
        this.passwordField = appCompatEditText2;
        this.progress = progressBar;
        this.formLayout = constraintLayout;
        this.rememberCheck = appCompatCheckBox;
        this.termsText = appCompatTextView5;
        this.optionsGroup = group;
    }

    public LoginSignUpViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@androidx.annotation.Nullable LoginSignUpViewModel loginSignUpViewModel);
}
