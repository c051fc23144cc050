/*
 * Holds the views of a list item with two text lines, an action button, two nested constraint
 * layouts and an icon with a title and subtitle, plus a SpywareAreaViewModel that a concrete
 * subclass binds to them. The constructor passes the root and binding component up and keeps eight
 * views as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import spyware.ui.SpywareAreaViewModel;

public abstract class ListItemBinding extends ViewDataBinding {
    @NonNull
    public final
    AppCompatTextView primaryText;
    @NonNull
    public final
    AppCompatTextView secondaryText;
    @NonNull
    public final
    AppCompatButton actionButton;
    @NonNull
    public final
    ConstraintLayout contentLayout;
    @NonNull
    public final
    ConstraintLayout detailLayout;
    @NonNull
    public final
    AppCompatImageView iconView;
    @NonNull
    public final
    AppCompatTextView titleView;
    @NonNull
    public final
    AppCompatTextView subtitleView;
    @Bindable
    protected SpywareAreaViewModel viewModel;

    /**
     * Arguments are matched to fields by position, not by name: iconView is filled from icon,
     * primaryText from tvTitle, titleView from tvTitleX and subtitleView from tvSubAccent, so a
     * change in argument order must be mirrored in these assignments.
     */
    public ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconView, AppCompatTextView tvTitle, AppCompatTextView tvSub, Barrier barrier, AppCompatButton tvAction, ConstraintLayout clMain, ConstraintLayout clInner, AppCompatImageView icon, AppCompatTextView tvTitleX, TextView tvSubX, AppCompatTextView tvSubAccent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = tvTitle;
        this.secondaryText = tvSub;
        this.actionButton = tvAction;
        this.contentLayout = clMain;
        this.detailLayout = clInner;
        this.iconView = icon;
        this.titleView = tvTitleX;
        this.subtitleView = tvSubAccent;
    }

    public SpywareAreaViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable SpywareAreaViewModel viewModel);
}
