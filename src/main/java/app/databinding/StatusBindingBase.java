package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.selvaro.SelvaRoVM;

/**
 * Base for one SelvaRoVM.ListItemUI entry. All five view arguments are stored under their
 * own names.
 */
public abstract class StatusBindingBase extends ViewDataBinding {

    public static final int CLASS_INIT;

    protected SelvaRoVM.ListItemUI mItem;

    public final AppCompatImageView iconView;

    public final AppCompatTextView titleView;

    public final AppCompatTextView messageView;

    /**
     * A plain TextView rather than an AppCompat one, unlike the other views here.
     */
    public final TextView linkView;

    public final AppCompatTextView actionView;

    static {
        CLASS_INIT = 0;
    }

    public StatusBindingBase(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        AppCompatImageView iconView,
        AppCompatTextView titleView,
        AppCompatTextView messageView,
        TextView linkView,
        AppCompatTextView actionView
    ) {

        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.messageView = messageView;
        this.linkView = linkView;
        this.actionView = actionView;
    }

    public SelvaRoVM.ListItemUI getItem() {
        return mItem;
    }

    public abstract void setItem(SelvaRoVM.ListItemUI item);

}
