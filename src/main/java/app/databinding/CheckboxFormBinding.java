/*
 * Abstract binding for a form layout with a button, two checkboxes, an edit text and a text view.
 * It keeps a LoginSignUpViewModel and a nullable Boolean checked state as variables whose setters
 * a subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.auth.LoginSignUpViewModel;

public abstract class CheckboxFormBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    protected LoginSignUpViewModel mViewModel;
    protected Boolean mChecked;

    public final AppCompatTextView actionsLayout;
    public final AppCompatButton addressView;
    public final AppCompatCheckBox backButton;
    public final AppCompatCheckBox breachedValues;
    public final AppCompatEditText textInputLayout;

    /**
     * imageView and textView13 are passed in but not kept, so only five of the seven views can be
     * reached through this class.
     */
    public CheckboxFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imageView, AppCompatTextView actionsLayout,
        AppCompatButton addressView, AppCompatCheckBox backButton, AppCompatCheckBox breachedValues,
        AppCompatTextView textView13, AppCompatEditText textInputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionsLayout = actionsLayout;
        this.addressView = addressView;
        this.backButton = backButton;
        this.breachedValues = breachedValues;
        this.textInputLayout = textInputLayout;
    }

    /**
     * Returns whatever was last stored in mChecked, which is null until it is set.
     */
    public Boolean getChecked() {
        return mChecked;
    }

    public abstract void setChecked(Boolean checked);

    public LoginSignUpViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(LoginSignUpViewModel viewModel);
}
