/*
 * Binds a layout of a Lottie animation and a counter text inside a root ConstraintLayout, with no
 * data variables. The constructor maps the root into a 3-slot array, using viewIdMap to put
 * lottieAnim in slot 1 and txt_counter in slot 2. It hands both views to LottieTextBinding and
 * calls invalidateAll. Since nothing is bound, executeBindings only clears dirtyFlags, and
 * setVariable rejects every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;


public class LottieCounterBinding extends LottieTextBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(co.peldator.android.R.id.lottieAnim, 1);
        viewIdMap.put(co.peldator.android.R.id.txt_counter, 2);
    }

    /**
     * Starts as all ones; the constructor's invalidateAll sets it to 1, which hasPendingBindings
     * reports until the scheduled executeBindings clears it.
     */
    public long dirtyFlags = -1L;

    public LottieCounterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private LottieCounterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[1], (AppCompatTextView) bindings[2]);

        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(co.peldator.android.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
