/*
 * Declares the data binding base for an onboarding pager item. It exposes a label and a value text
 * view and holds a PageAdapter.VideoPage, which subclasses store through setItem. inflate builds
 * it from item_onboarding_pager.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.onboarding.PageAdapter;

public abstract class SingleItemBinding extends ViewDataBinding {
    public final AppCompatTextView labelView;

    public final AppCompatTextView valueView;
    protected PageAdapter.VideoPage item;

    public SingleItemBinding(Object obj, View view, int i, AppCompatTextView textView, AppCompatTextView titleView) {
        super(obj, view, i);
        // The textView argument becomes labelView and titleView becomes valueView, so the
        // parameter and field names do not match.
        this.labelView = textView;
        this.valueView = titleView;
    }

    public PageAdapter.VideoPage getItem() {
        return item;
    }

    public abstract void setItem(final PageAdapter.VideoPage item);

    public static final int NO_ID = 0;

    public static SingleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, co.peldator.android.R.layout.item_onboarding_pager, root, attachToRoot, null);
    }
}
