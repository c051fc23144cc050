/*
 * Abstract binding base for a layout holding a list inside a ConstraintLayout together with two
 * images. The constructor forwards its first three arguments to ViewDataBinding and keeps the
 * AppCompat image view, the plain ImageView, the layout and the RecyclerView. It declares no
 * variables of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerHolderBinding extends ViewDataBinding {

    public static final int NONE;
    public final AppCompatImageView imageButton;
    public final ImageView imageView;
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;

    static {
        NONE = 0;
    }

    /**
     * The two text-view arguments come first in layout order; the image, layout and list views
     * follow them.
     */
    public RecyclerHolderBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatImageView appCompatImageView, ImageView imageView2, ConstraintLayout constraintLayout, RecyclerView recyclerView2) {
        super(obj, view, i);
        this.imageButton = appCompatImageView;
        this.imageView = imageView2;
        this.rootLayout = constraintLayout;
        this.recyclerView = recyclerView2;
    }

}
