package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class IntroBinding2 extends BaseLoadingBinding {

    /**
     * Slots 1 to 3 are found by view ID. One of these IDs comes from a library's R class, not the
     * app's.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    public IntroBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root at 0 plus the three views in viewIds.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    IntroBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (com.airbnb.lottie.LottieAnimationView) bindings[1],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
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
            // Any nonzero value works. It only keeps hasPendingBindings true until the next pass.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int rowID, Object object, int i2) {
        return false;
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(co.peldator.android.R.id.introAnimationView, 1);
        viewIds.put(co.peldator.android.R.id.line1, 2);
        viewIds.put(co.peldator.android.R.id.line2, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
