/*
 * Holds the views of a two-factor verification screen: title and footer texts, a card title and
 * button, an image, a code entry field, a TextInputLayout, two Groups and a WebView. One
 * TwoFactorViewModel variable is read through getViewModel and written through the subclass's
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import co.peldator.android.ui.dashboard.identity.inst.twofactor.TwoFactorViewModel;

public abstract class TwoFactorBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;

    public final AppCompatTextView footerText;

    public final AppCompatTextView titleText;

    public final AppCompatButton cardButton;

    public final ImageView noThanks;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so toggling it
     * changes several widgets at once rather than one.
     */
    public final Group phoneInputLayout;

    public final AppCompatTextView cardTitleText;

    public final AppCompatEditText verificationInput;

    public final TextInputLayout editPhoneNumber;

    public final Group codeGroup;

    public final WebView webView;

    /**
     * Starts null; getViewModel returns whatever has been stored here.
     */
    protected TwoFactorViewModel viewModel;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Arguments map to fields by position, not by name: loading becomes verificationInput,
     * titleText becomes editPhoneNumber, group becomes cardTitleText and codeInput becomes
     * webView.
     */
    public TwoFactorBinding(Object component, View view, int i, AppCompatTextView description, AppCompatTextView title, Barrier instBottomBarrier, Barrier closeIcon, AppCompatButton buttonRetry, ImageView primaryButton, Group startButton, ConstraintLayout secondaryButton, AppCompatTextView group, NestedScrollView endButton, AppCompatEditText loading, TextInputLayout titleText, Group code, WebView codeInput) {
        super(component, view, i);
        this.footerText = description;
        this.titleText = title;
        this.cardButton = buttonRetry;
        this.noThanks = primaryButton;
        this.phoneInputLayout = startButton;
        this.cardTitleText = group;
        this.verificationInput = loading;
        this.editPhoneNumber = titleText;
        this.codeGroup = code;
        this.webView = codeInput;
    }

    public TwoFactorViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(TwoFactorViewModel twoFactorViewModel);
}
