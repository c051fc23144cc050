/*
 * Abstract data-binding base for a header layout. It keeps its icon, root ConstraintLayout and
 * four text views as public final fields, and hands the binding component, root and slot count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseHeaderBinding extends ViewDataBinding {
    public static final int defaultId;
    public final AppCompatTextView actionText;
    public final AppCompatTextView titleText;
    public final ImageView iconView;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView trailingText;
    public final AppCompatTextView subtitleText;

    static {
        defaultId = 0;
    }

    /**
     * Views are renamed on the way in: leadingIconHolder becomes iconView, root becomes
     * rootLayout, titleView becomes titleText, leadingText becomes actionText and trailingSpace
     * becomes trailingText.
     */
    public BaseHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView bottom, ImageView leadingIconHolder, View leadingIconContainer,
        View iconHolderParent, View iconContainer, ConstraintLayout root,
        AppCompatTextView leadingText, AppCompatTextView titleView,
        AppCompatTextView subtitleText, AppCompatTextView trailingSpace) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = leadingIconHolder;
        this.rootLayout = root;
        this.titleText = titleView;
        this.subtitleText = subtitleText;
        this.actionText = leadingText;
        this.trailingText = trailingSpace;
    }

}
