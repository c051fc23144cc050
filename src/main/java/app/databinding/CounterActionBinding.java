/*
 * Binding for a layout with a Lottie animation, a counter text view and an action button, none of
 * which have bound expressions. The public constructor has mapBindings gather four views: the root
 * at index 0, then the ids registered in the static block. The private constructor hands those
 * views to LoadingBinding and marks the binding dirty. Dirty state is a single bit: invalidateAll
 * sets it and requests a rebind, executeBindings clears it without touching any view, and
 * hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.peldator.android.R;

import com.airbnb.lottie.LottieAnimationView;

public class CounterActionBinding extends LoadingBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        // Maps each view id to its slot in the array mapBindings returns. Slot 0 is the root, so
        // the ids take slots 1 to 3, and the array size passed below must be 4.
        final SparseIntArray sViewsWithIds1 = new SparseIntArray();
        sViewsWithIds = sViewsWithIds1;
        sViewsWithIds1.put(R.id.lottieAnim, 1);
        sViewsWithIds.put(R.id.txt_counter, 2);
        sViewsWithIds.put(R.id.btn_action, 3);
    }


    public CounterActionBinding(androidx.databinding.DataBindingComponent rt, View view) {
        this(rt, view, ViewDataBinding.mapBindings(rt, view, 4, null, sViewsWithIds));
    }

    private CounterActionBinding(androidx.databinding.DataBindingComponent rt, View view, Object[] objArr) {
        // The casts must match the slot numbers above: slot 3 is the button, slot 1 the animation
        // and slot 2 the counter text.
        super(rt, view, 0, (AppCompatButton) objArr[3], (LottieAnimationView) objArr[1], (AppCompatTextView) objArr[2]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Storing the binding under the dataBinding tag lets later lookups on this root view
        // return this instance instead of building another.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }


    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
