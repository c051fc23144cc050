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

/**
 * Abstract holder for the two-factor screen's views. A subclass supplies setViewModel and the
 * binding logic.
 */
public abstract class TwoFactorBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;

    public final AppCompatTextView description;

    public final AppCompatTextView title;

    public final AppCompatButton buttonRetry;

    public final ImageView primaryButton;

    public final Group startButton;

    public final AppCompatTextView group;

    public final AppCompatEditText loading;

    public final TextInputLayout titleText;

    public final Group code;

    public final WebView codeInput;

    protected TwoFactorViewModel viewModel;

    static {
        // Always 0.
        DEFAULT_FLAGS = 0;
    }

    /**
     * i is the observed-field count handed to ViewDataBinding. instBottomBarrier, closeIcon,
     * secondaryButton and endButton are accepted but not kept, so they are reachable only through
     * the view tree.
     */
    public TwoFactorBinding(Object component, View view, int i, AppCompatTextView description, AppCompatTextView title, Barrier instBottomBarrier, Barrier closeIcon, AppCompatButton buttonRetry, ImageView primaryButton, Group startButton, ConstraintLayout secondaryButton, AppCompatTextView group, NestedScrollView endButton, AppCompatEditText loading, TextInputLayout titleText, Group code, WebView codeInput) {
        super(component, view, i);
        this.description = description;
        this.title = title;
        this.buttonRetry = buttonRetry;
        this.primaryButton = primaryButton;
        this.startButton = startButton;
        this.group = group;
        this.loading = loading;
        this.titleText = titleText;
        this.code = code;
        this.codeInput = codeInput;
    }

    public TwoFactorViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(TwoFactorViewModel twoFactorViewModel);
}
