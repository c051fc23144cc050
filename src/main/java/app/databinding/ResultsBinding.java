/*
 * Holds a list screen's RecyclerView, empty-state text, avatar and divider, along with a nullable
 * Boolean empty flag and an Integer count that the layout can read. Getters return the protected
 * fields, and abstract setters let subclasses store them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ResultsBinding extends ViewDataBinding {
    public final AppCompatTextView emptyText;
    public final ImageView avatar;
    public final RecyclerView list;
    public final View divider;

    public static final int sIncludeIndex = 0;

    protected Boolean isEmpty;
    protected Integer count;

    /**
     * The leading View becomes the divider, and emptyText comes from the second text view argument
     * rather than the first.
     */
    public ResultsBinding(Object obj, View view, int i, View view2, ImageView imageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, RecyclerView recyclerView) {
        super(obj, view, i);

        this.divider = view2;
        this.avatar = imageView;
        this.emptyText = appCompatTextView2;
        this.list = recyclerView;
    }

    public Boolean getIsEmpty() {
        return isEmpty;
    }

    public abstract void setIsEmpty(@Nullable Boolean bool);

    public Integer getCount() {
        return count;
    }

    public abstract void setCount(@Nullable Integer num);
}
