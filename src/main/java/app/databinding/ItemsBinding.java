/*
 * Exposes a content container, a RecyclerView and a thumbnail image from an inflated layout as
 * public final fields, with no bound variables of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemsBinding extends ViewDataBinding {
    public final ConstraintLayout content;
    public final RecyclerView items;
    public final ImageView thumbnail;
    public static final int sIncludeIndex = 0;

    /**
     * Fields are filled by position from the last three view arguments: imageView becomes
     * thumbnail, constraintLayout becomes content and recyclerView becomes items.
     */
    public ItemsBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatImageView appCompatImageView, ImageView imageView, ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        super(obj, view, i);

        this.thumbnail = imageView;
        this.content = constraintLayout;
        this.items = recyclerView;
    }
}
