/*
 * Abstract data-binding base for a layout with nested ConstraintLayout sections, an icon and a
 * close image, bound to one nullable Boolean. The constructor forwards to ViewDataBinding and
 * keeps the icon, five ConstraintLayouts and one image view as public final fields. The enabled
 * state is read through getEnabled and written only through the abstract setEnabled.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ThemeBindingBase extends ViewDataBinding {

    public static final int CLASS_INIT;

    /**
     * Boxed, so null stands apart from true and false until setEnabled assigns a value.
     */
    protected Boolean mEnabled;

    public final ImageView icon;

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout footerLayout;

    public final ConstraintLayout actionLayout;

    public final AppCompatImageView closeView;

    public final ConstraintLayout rootLayout;

    static {
        CLASS_INIT = 0;
    }

    /**
     * The closeView field is filled from the imageView parameter, not from the closeView
     * parameter. The other kept fields take the parameters of the same name.
     */
    public ThemeBindingBase(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        AppCompatTextView actualTextView,
        ImageView icon,
        ConstraintLayout headerLayout,
        ConstraintLayout contentLayout,
        ConstraintLayout footerLayout,
        ConstraintLayout actionLayout,
        AppCompatImageView closeIconView,
        AppCompatImageView closeView,
        AppCompatImageView imageView,
        AppCompatImageView badgeView,
        ConstraintLayout rootLayout,
        AppCompatTextView subtitleView,
        AppCompatTextView titleView,
        AppCompatTextView footerView,
        AppCompatTextView headerView
    ) {

        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.actionLayout = actionLayout;
        this.closeView = imageView;
        this.rootLayout = rootLayout;
    }

    public Boolean getEnabled() {
        return mEnabled;
    }

    public abstract void setEnabled(Boolean enabled);

}
