/*
 * Binds the item_antivirus_list layout to one nullable InfectedItemUI held in item, and exposes
 * the title, subtitle and thumbnail views as final fields. A caller inflates the binding and then
 * supplies an item through the subclass's setItem. getItem only returns the field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import antivirus.InfectedItemUI;

public abstract class ItemSummaryBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatImageView thumbnailImage;

    /**
     * Null until a subclass assigns it.
     */
    protected InfectedItemUI item;

    public ItemSummaryBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText, @NonNull AppCompatImageView thumbnailImage) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.thumbnailImage = thumbnailImage;
    }

    public InfectedItemUI getItem() {
        return item;
    }

    public abstract void setItem(@Nullable InfectedItemUI item);

    /**
     * Inflates with no binding component. When root is null, attachToRoot has no effect; with a
     * root and false, root only supplies layout parameters.
     */
    public static ItemSummaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, co.peldator.android.R.layout.item_antivirus_list, root, attachToRoot, null);
    }
}
