/*
 * Binds one row of an email list layout to a BreachItem and exposes the row's icon, title and
 * subtitle views. Rows are created through inflate; the item is then set through the subclass's
 * setItem and read back with getItem.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.breach.model.BreachItem;

public abstract class ItemBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;

    public final AppCompatImageView icon;

    public final AppCompatTextView title;

    public final AppCompatTextView subtitle;

    protected BreachItem item;

    static {
        DEFAULT_FLAGS = 0;
    }

    public ItemBinding(Object component, View view, int i, AppCompatImageView icon, AppCompatTextView title, AppCompatTextView subtitle) {
        super(component, view, i);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    public BreachItem getItem() {
        return item;
    }

    public abstract void setItem(BreachItem breachItem);

    /**
     * Passes a null component, so the default binding component is used. With attachToRoot true
     * the inflated row is added to root; otherwise root only supplies its layout parameters.
     */
    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, co.peldator.android.R.layout.item_email_list, root, attachToRoot, null);
    }
}
