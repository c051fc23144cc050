package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class AppUpdateBinding extends BaseActionBinding {

    /**
     * Maps layout view IDs to slot numbers in the array that mapBindings fills. Slot 0 is the
     * root, so the IDs start at 1.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    public AppUpdateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root at 0 plus the six views in viewIds.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    AppUpdateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are cast by slot number. A mismatch with viewIds either throws ClassCastException
        // here or wires the wrong view.
        super(bindingComponent, root, 0,
                (androidx.appcompat.widget.AppCompatButton) bindings[6],
                (androidx.appcompat.widget.AppCompatButton) bindings[5],
                (android.widget.ImageView) bindings[1],
                (com.airbnb.lottie.LottieAnimationView) bindings[2],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[3]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets this binding be looked up later from its root view.
        root.setTag(co.peldator.android.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * No variables are bound, so a pass only clears the pending flag.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value works. It only has to make hasPendingBindings return true until
            // the next pass.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int rowID, Object object, int i2) {
        return false;
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(co.peldator.android.R.id.imageView, 1);
        viewIds.put(co.peldator.android.R.id.lottie_animation, 2);
        viewIds.put(co.peldator.android.R.id.txt_update_title, 3);
        viewIds.put(co.peldator.android.R.id.txt_update_subtitle, 4);
        viewIds.put(co.peldator.android.R.id.btnUpdate, 5);
        viewIds.put(co.peldator.android.R.id.btnContactSupport, 6);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
