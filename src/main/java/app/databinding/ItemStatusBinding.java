/*
 * Abstract binding for a row bound to a UILeakedItem. It holds the row's icons, texts and divider
 * as final views. The UILeakedItem is set by a concrete subclass through setViewModel, which
 * applies it to those views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.breach.ui.UILeakedItem;

public abstract class ItemStatusBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final View divider;
    public final AppCompatImageView leadingIcon;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView valueText;
    public final AppCompatImageView closeIcon;

    protected UILeakedItem viewModel;


    public ItemStatusBinding(Object obj, View view, int localFieldCount, AppCompatTextView appCompatTextView, View view2, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatImageView appCompatImageView4) {
        super(obj, view, localFieldCount);
        // Arguments are not stored in parameter order. The three image views after the divider
        // become leadingIcon, trailingIcon and closeIcon. The first, second, fourth and fifth text
        // views become titleText, subtitleText, valueText and actionText. The last image view
        // becomes badge.
        this.titleText = appCompatTextView;
        this.divider = view2;
        this.leadingIcon = appCompatImageView;
        this.closeIcon = appCompatImageView3;
        this.subtitleText = appCompatTextView2;
        this.valueText = appCompatTextView4;
        this.trailingIcon = appCompatImageView2;
        this.actionText = appCompatTextView5;
        this.badge = appCompatImageView4;
    }

    public UILeakedItem getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(UILeakedItem uILeakedItem);

    public final AppCompatImageView trailingIcon;
    public final AppCompatImageView badge;
    public final AppCompatTextView actionText;
}
