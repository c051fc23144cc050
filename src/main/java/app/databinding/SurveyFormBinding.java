/*
 * Holds the views of a sign-in and sign-up form: email and password inputs, each with an error
 * text, three buttons, a remember checkbox, a progress bar, terms, forgot-password, sign-up and
 * sign-in texts, and a Group. It also holds a LoginSignUpViewModel that a subclass binds through
 * setFormHandler. The constructor passes the root and binding component up and stores each view
 * argument in the field of the same name, so the public fields are non-null after construction
 * provided the caller passes non-null views.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.auth.LoginSignUpViewModel;

public abstract class SurveyFormBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatImageView logoView;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final AppCompatButton secondaryButton;
    @NonNull
    public final AppCompatButton tertiaryButton;
    @NonNull
    public final AppCompatEditText emailInput;
    @NonNull
    public final AppCompatTextView emailErrorView;
    @NonNull
    public final AppCompatTextView passwordErrorView;
    @NonNull
    public final AppCompatEditText passwordInput;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AppCompatCheckBox rememberCheckBox;
    @NonNull
    public final AppCompatTextView termsText;
    @NonNull
    public final AppCompatTextView forgotPasswordText;
    @NonNull
    public final AppCompatTextView signUpText;
    @NonNull
    public final AppCompatTextView signInText;
    /**
     * A ConstraintLayout Group applies its visibility to all the views it references, so hiding it
     * hides every member view at once.
     */
    @NonNull
    public final Group inputGroup;
    @Bindable
    protected LoginSignUpViewModel formHandler;

    /**
     * Argument order must match the field list; the assignment block is a one-to-one copy of the
     * seventeen view arguments.
     */
    public SurveyFormBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleView, AppCompatImageView logoView, AppCompatTextView subtitleView, AppCompatButton primaryButton, AppCompatButton secondaryButton, AppCompatButton tertiaryButton, AppCompatEditText emailInput, AppCompatTextView emailErrorView, AppCompatTextView passwordErrorView, AppCompatEditText passwordInput, ProgressBar progressBar, AppCompatCheckBox rememberCheckBox, AppCompatTextView termsText, AppCompatTextView forgotPasswordText, AppCompatTextView signUpText, AppCompatTextView signInText, Group inputGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.logoView = logoView;
        this.subtitleView = subtitleView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.emailInput = emailInput;
        this.emailErrorView = emailErrorView;
        this.passwordErrorView = passwordErrorView;
        this.passwordInput = passwordInput;
        this.progressBar = progressBar;
        this.rememberCheckBox = rememberCheckBox;
        this.termsText = termsText;
        this.forgotPasswordText = forgotPasswordText;
        this.signUpText = signUpText;
        this.signInText = signInText;
        this.inputGroup = inputGroup;
    }

    /**
     * Returns the last value the subclass stored, or null if none has been set.
     */
    public LoginSignUpViewModel getFormHandler() {
        return formHandler;
    }

    public abstract void setFormHandler(@Nullable LoginSignUpViewModel formHandler);

}
