/*
 * Holds the views of a layout with an action button, an image and a subtitle text, plus an
 * AntivirusAreaVM that a concrete subclass binds to them. The constructor hands the root and
 * binding component to ViewDataBinding and keeps the three views as final fields.
 */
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

public abstract class ButtonImageBinding2 extends ViewDataBinding {

    @NonNull
    public final
    AppCompatButton btnAction;
    @NonNull
    public final
    AppCompatImageView imgAction;
    @NonNull
    public final
    AppCompatTextView txtActionSubtitle;
    @Bindable
    protected AntivirusAreaVM viewModel;

    public ButtonImageBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                               AppCompatButton actionButton, AppCompatImageView iconView,
                               AppCompatTextView tvLabel, AppCompatTextView tvDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAction = actionButton;
        this.imgAction = iconView;
        this.txtActionSubtitle = tvLabel;
    }

    public AntivirusAreaVM getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable AntivirusAreaVM viewModel);

}
