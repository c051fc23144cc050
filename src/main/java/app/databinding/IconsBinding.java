/*
 * Abstract binding that exposes six views of an icon layout as public final fields. It declares no
 * bindable variables, so it carries views only.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconsBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    public final View actionsLayout;
    public final ImageView addressView;
    public final ImageView backButton;
    public final AppCompatImageView breachedValues;
    public final TextView detailAction;
    public final TextView leakedIdentity;

    /**
     * Stores each view argument in the field of the same name and passes the local field count
     * through unchanged to ViewDataBinding.
     */
    public IconsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View actionsLayout, ImageView addressView, ImageView backButton,
        AppCompatImageView breachedValues, TextView detailAction, TextView leakedIdentity) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionsLayout = actionsLayout;
        this.addressView = addressView;
        this.backButton = backButton;
        this.breachedValues = breachedValues;
        this.detailAction = detailAction;
        this.leakedIdentity = leakedIdentity;
    }
}
