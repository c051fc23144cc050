/*
 * Abstract binding that holds a ForgotPasswordViewModel variable and twenty-four views as public
 * final fields: text views, a button, three edit texts, three constraint Groups, a checkbox and a
 * Lottie view. The getter returns the protected field, the setter is abstract, and the constructor
 * records each view. Because fields are filled by position, the constructor's argument order is
 * the contract with the concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.auth.forgotpass.ForgotPasswordViewModel;

public abstract class SignUpFormBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    /**
     * Null until the concrete setViewModel stores a value.
     */
    protected ForgotPasswordViewModel viewModel;

    public final AppCompatTextView headerText;

    public final AppCompatButton emailLogin;

    public final AppCompatTextView emailTitle;

    public final AppCompatTextView emailSubtitle;

    public final AppCompatTextView tv_email_error;

    public final AppCompatEditText emailInput;

    public final AppCompatTextView tv_email;

    public final AppCompatTextView emailCta;

    /**
     * Each ConstraintLayout Group sets the visibility of its member views together. action takes
     * the first Group argument, contactPermissionGroup the second and deleteGroup the third.
     */
    public final Group action;

    public final Group contactPermissionGroup;

    public final Group deleteGroup;

    public final AppCompatTextView tvDeleteTitle;

    public final AppCompatTextView deleteSubtitle;

    public final LottieAnimationView lottie;

    /**
     * tv_input holds the second AppCompatEditText argument; emailInput takes the first and tvCode
     * the third.
     */
    public final AppCompatEditText tv_input;

    public final AppCompatTextView hintEmailTitle;

    public final AppCompatCheckBox checkbox;

    public final AppCompatTextView tv_code_yew;

    public final AppCompatTextView tv_counter;

    public final AppCompatTextView hintEmailLine1;

    public final AppCompatTextView codeHint;

    public final AppCompatEditText tvCode;

    public final AppCompatTextView hintEmailLine2;

    public final AppCompatTextView signTitle;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Arguments map to fields in declaration order. The button follows the first text view, the
     * first edit text follows the fourth, and the Groups follow the sixth. The Lottie view and the
     * second edit text follow the eighth, the checkbox follows the ninth, and the third edit text
     * follows the thirteenth.
     */
    public SignUpFormBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, AppCompatButton appCompatButton, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatEditText appCompatEditText, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, Group group, Group group2, Group group3, AppCompatTextView appCompatTextView7, AppCompatTextView appCompatTextView8, LottieAnimationView lottieAnimationView, AppCompatEditText appCompatEditText2, AppCompatTextView appCompatTextView9, AppCompatCheckBox appCompatCheckBox, AppCompatTextView appCompatTextView10, AppCompatTextView appCompatTextView11, AppCompatTextView appCompatTextView12, AppCompatTextView appCompatTextView13, AppCompatEditText appCompatEditText3, AppCompatTextView appCompatTextView14, AppCompatTextView appCompatTextView15) {
        super(obj, view, i);
        this.headerText = appCompatTextView;
        this.emailLogin = appCompatButton;
        this.emailTitle = appCompatTextView2;
        this.emailSubtitle = appCompatTextView3;
        this.tv_email_error = appCompatTextView4;
        this.emailInput = appCompatEditText;
        this.tv_email = appCompatTextView5;
        this.emailCta = appCompatTextView6;
        this.action = group;
        this.contactPermissionGroup = group2;
        this.deleteGroup = group3;
        this.tvDeleteTitle = appCompatTextView7;
        this.deleteSubtitle = appCompatTextView8;
        this.lottie = lottieAnimationView;
        this.tv_input = appCompatEditText2;
        this.hintEmailTitle = appCompatTextView9;
        this.checkbox = appCompatCheckBox;
        this.tv_code_yew = appCompatTextView10;
        this.tv_counter = appCompatTextView11;
        this.hintEmailLine1 = appCompatTextView12;
        this.codeHint = appCompatTextView13;
        this.tvCode = appCompatEditText3;
        this.hintEmailLine2 = appCompatTextView14;
        this.signTitle = appCompatTextView15;
    }

    public ForgotPasswordViewModel getViewModel() {
        return viewModel;
    }

    /**
     * The concrete subclass decides how a new view model reaches these views.
     */
    public abstract void setViewModel(ForgotPasswordViewModel forgotPasswordViewModel);
}
