/*
 * Holds the views of the item_city layout, two icons and two labels, with a VpnCity model and an
 * enabled flag that a concrete subclass binds to them. The static inflate method creates the view
 * and its binding in one call.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import vpn.model.VpnCity;

public abstract class ImageToggleBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    @NonNull
    public final
    AppCompatImageView leftIcon;
    @NonNull
    public final
    AppCompatImageView rightIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView leftLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView rightLabel;
    @Bindable
    protected VpnCity viewModel;
    /**
     * A nullable Boolean, so any binding that reads it must handle null as well as true and false.
     */
    @Bindable
    public Boolean enabledValue;

    public ImageToggleBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView icLeft, AppCompatImageView icRight, AppCompatTextView tvLeft, AppCompatTextView tvRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = icLeft;
        this.rightIcon = icRight;
        this.leftLabel = tvLeft;
        this.rightLabel = tvRight;
    }

    public VpnCity getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable VpnCity viewModel);

    public abstract void setEnabledFlag(@Nullable Boolean enabledValue);

    /**
     * Inflates item_city under root, attaching it only when attachToRoot is true, and returns the
     * binding built for it; the null argument means no custom binding component is used.
     */
    public static ImageToggleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, co.peldator.android.R.layout.item_city, root, attachToRoot, null);
    }
}
