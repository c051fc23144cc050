package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import antivirus.AntivirusAreaVM;

/**
 * Exposes the action button, icon and label, bound to an AntivirusAreaVM.
 */
public abstract class ButtonImageBinding2 extends ViewDataBinding {

    @NonNull
    public final
    AppCompatButton actionButton;
    @NonNull
    public final
    AppCompatImageView iconView;
    @NonNull
    public final
    AppCompatTextView labelView;
    /**
     * Set it through setViewModel. A direct write schedules no rebind.
     */
    @Bindable
    protected AntivirusAreaVM viewModel;

    public ButtonImageBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                               AppCompatButton actionButton, AppCompatImageView iconView,
                               AppCompatTextView tvLabel, AppCompatTextView tvDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.labelView = tvLabel;
    }

    public AntivirusAreaVM getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable AntivirusAreaVM viewModel);

}
