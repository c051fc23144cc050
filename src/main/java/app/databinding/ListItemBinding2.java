package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Layout with no bindable variables: the views are only captured, and k() just clears the dirty
 * bits.
 */
public class ListItemBinding2 extends IconsBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    public ListItemBinding2(androidx.databinding.f bindingComponent, View root) {
        // Seven views: the root at 0 and six children located by the ids in viewIds (1 to 6).
        Object[] objects = ViewDataBinding.B(bindingComponent, root, 7, null, viewIds);
        // No observable slots, so C always returns false.
        super(bindingComponent, root, 0, (View) objects[1], (ImageView) objects[5], (ImageView) objects[6], (AppCompatImageView) objects[2], (TextView) objects[3], (TextView) objects[4]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) objects[0]).setTag((Object) null);
        root.setTag(co.peldator.android.R.ViewIds.dataBinding, this);
        w();
    }

    @Override
    public void k() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean s() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void w() {
        synchronized (this) {
            // A single bit that makes s() report pending work until the first k().
            this.dirtyFlags = 1;
        }
        H();
    }

    @Override
    public boolean C(int index, Object observable, int fieldId) {
        return false;
    }

    static {
        viewIds.put(co.peldator.android.R.ViewIds.container_bg, 1);
        viewIds.put(co.peldator.android.R.ViewIds.img_icon, 2);
        viewIds.put(co.peldator.android.R.ViewIds.txt_date, 3);
        viewIds.put(co.peldator.android.R.ViewIds.txt_title, 4);
        viewIds.put(co.peldator.android.R.ViewIds.img_dots_bottom, 5);
        viewIds.put(co.peldator.android.R.ViewIds.img_dots_top, 6);
    }
}
