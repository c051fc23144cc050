/*
 * Abstract data-binding base for one list row bound to a SelvaRoVM.ListItemUI. The constructor
 * forwards the binding component, root and local field count to ViewDataBinding and stores an icon
 * and four text views. getItem reads the protected item field, which only a subclass's setItem
 * assigns.
 */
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

    /**
     * Null until setItem is called. Like the fields in ListBindingBase, it has no m prefix.
     */
    protected SelvaRoVM.ListItemUI item;

    public final AppCompatImageView imgIcon;

    public final AppCompatTextView txtTitle;

    public final AppCompatTextView txtSubtitle;

    /**
     * Typed as plain TextView rather than AppCompatTextView, so only the TextView API is reachable
     * through this field.
     */
    public final TextView txtLabel;

    public final AppCompatTextView txtStatus;

    static {
        CLASS_INIT = 0;
    }

    public StatusBindingBase(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        AppCompatImageView imgIcon,
        AppCompatTextView txtTitle,
        AppCompatTextView txtSubtitle,
        TextView txtLabel,
        AppCompatTextView txtStatus
    ) {

        super(_bindingComponent, _root, _localFieldCount);
        this.imgIcon = imgIcon;
        this.txtTitle = txtTitle;
        this.txtSubtitle = txtSubtitle;
        this.txtLabel = txtLabel;
        this.txtStatus = txtStatus;
    }

    public SelvaRoVM.ListItemUI getItem() {
        return item;
    }

    public abstract void setItem(SelvaRoVM.ListItemUI item);

}
