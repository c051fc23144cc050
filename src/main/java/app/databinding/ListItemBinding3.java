/*
 * Abstract binding holding an icon and two text views, with a BrowsingViewModel that a concrete
 * subclass stores in viewModel and applies through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.browsing.BrowsingViewModel;

public abstract class ListItemBinding3 extends ViewDataBinding {
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;


    public ListItemBinding3(Object obj, View view, int localFieldCount, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView2) {
        super(obj, view, localFieldCount);
        this.titleText = appCompatTextView;
        // iconView takes the second image view argument, not the first, while the text views fill
        // titleText and subtitleText in argument order.
        this.iconView = appCompatImageView2;
        this.subtitleText = appCompatTextView2;
    }

    public BrowsingViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(BrowsingViewModel browsingViewModel);

    protected BrowsingViewModel viewModel;
}
