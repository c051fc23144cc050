/*
 * Holds typed references to an action button, an icon and a title text view from an inflated
 * layout, along with a nullable subtitle string that the layout can read. Subclasses implement
 * setSubtitle, and getSubtitle returns the protected field they fill.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AddEmailBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;
    public final ImageView icon;
    public static final int sIncludeIndex = 0;
    public final AppCompatTextView title;
    protected String subtitle;

    /**
     * The int goes to ViewDataBinding as its count of tracked observable fields, and title comes
     * from the second text view argument, not the first.
     */
    public AddEmailBinding(Object obj, View view, int i, AppCompatButton appCompatButton, ImageView imageView, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, view, i);
        this.actionButton = appCompatButton;
        this.icon = imageView;
        this.title = appCompatTextView2;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public abstract void setSubtitle(@androidx.annotation.Nullable String str);
}
