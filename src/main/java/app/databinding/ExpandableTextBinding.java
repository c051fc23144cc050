/*
 * Abstract binding for the item_leak_description layout, carrying title, subtitle and count
 * variables plus two text views and an ExpandableTextView. Getters return the protected fields,
 * and a concrete subclass implements the abstract setters, so the fields hold whatever that
 * subclass writes; until then the getters return null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import co.peldator.android.ui.utils.ExpandableTextView;

public abstract class ExpandableTextBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    protected String subtitle;

    protected String title;

    protected Integer count;

    public final AppCompatTextView leakedCount;

    public final ExpandableTextView descriptionText;

    public final AppCompatTextView leakedTitle;

    static {
        DEFAULT_VALUE = 0;
    }

    public ExpandableTextBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, ExpandableTextView expandableTextView, AppCompatTextView appCompatTextView2) {
        super(obj, view, i);
        this.leakedCount = appCompatTextView;
        this.descriptionText = expandableTextView;
        this.leakedTitle = appCompatTextView2;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public abstract void setSubtitle(String str);

    public Integer getCount() {
        return count;
    }

    public abstract void setCount(Integer num);

    public String getTitle() {
        return title;
    }

    public abstract void setTitle(String str);

    /**
     * Inflates through inflateInternal with no DataBindingComponent; when attachToRoot is true the
     * inflated view is added to root.
     */
    public static ExpandableTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, co.peldator.android.R.layout.item_leak_description, root, attachToRoot, null);
    }
}
