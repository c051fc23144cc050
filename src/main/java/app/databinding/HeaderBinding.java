/*
 * Exposes a title, an icon and a nested ToggleBinding for the footer as final fields, next to the
 * viewModel slot that the abstract setter fills.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.browsing.BrowsingViewModel;

/**
 * Binding base for a header bound to a nullable BrowsingViewModel variable named viewModel.
 */
public abstract class HeaderBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ImageView iconImage;

    /**
     * A child binding rather than a view, so the footer's own views and variables are reached
     * through this reference.
     */
    @NonNull
    public final ToggleBinding footer;

    /**
     * Returned unchanged by getViewModel; it stays null until the subclass's setViewModel stores a
     * model.
     */
    protected BrowsingViewModel viewModel;

    public HeaderBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText, @NonNull ImageView iconImage, @NonNull ToggleBinding footer) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.footer = footer;
    }

    public BrowsingViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable BrowsingViewModel viewModel);
}
