/*
 * Abstract data-binding base for a footer layout with no bound variable, so it has no getters or
 * setters and only holds seven view references. The constructor forwards the binding component,
 * root and local field count to ViewDataBinding and copies the views into public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class FooterBindingBase extends ViewDataBinding {

    public final AppCompatImageView imageView;

    public final AppCompatTextView titleView;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView captionView;

    public final AppCompatButton positiveButton;

    public final AppCompatButton secondaryButton;

    public final TextView messageView;

    /**
     * The messageView field is filled from footerTextView, the last parameter, not from the
     * messageView parameter between captionView and positiveButton. Changing the parameter order
     * therefore changes which view each field holds.
     */
    public FooterBindingBase(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        AppCompatImageView imageView,
        AppCompatTextView titleView,
        AppCompatTextView subtitleView,
        AppCompatTextView captionView,
        AppCompatTextView messageView,
        AppCompatButton positiveButton,
        AppCompatButton secondaryButton,
        View footerContentLayout,
        TextView footerTextView
    ) {

        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.positiveButton = positiveButton;
        this.secondaryButton = secondaryButton;
        this.messageView = footerTextView;
    }

}
