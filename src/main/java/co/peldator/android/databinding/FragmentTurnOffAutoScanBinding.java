package co.peldator.android.databinding;

import app.databinding.ActionButtonsBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.peldator.android.R;

import com.airbnb.lottie.LottieAnimationView;

/**
 * A layout with no bound variables. The single dirty bit only marks the first pass.
 */
public class FragmentTurnOffAutoScanBinding extends ActionButtonsBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        final SparseIntArray sViewsWithIds1 = new SparseIntArray();
        sViewsWithIds = sViewsWithIds1;
        // Slots 1 to 5 hold the untagged views and slot 0 the root, so the array size passed at
        // 250 must stay 6.
        sViewsWithIds1.put(R.id.lottie_animation, 1);
        sViewsWithIds.put(R.id.appCompatTextView24, 2);
        sViewsWithIds.put(R.id.appCompatTextView25, 3);
        sViewsWithIds.put(R.id.btn_got_it, 4);
        sViewsWithIds.put(R.id.btn_turn_off, 5);
    }


    public FragmentTurnOffAutoScanBinding(androidx.databinding.DataBindingComponent rt, View view) {
        this(rt, view, ViewDataBinding.mapBindings(rt, view, 6, null, sViewsWithIds));
    }

    private FragmentTurnOffAutoScanBinding(androidx.databinding.DataBindingComponent rt, View view, Object[] objArr) {
        super(rt, view, 0, (AppCompatTextView) objArr[2], (AppCompatTextView) objArr[3], (AppCompatButton) objArr[4], (AppCompatButton) objArr[5], (LottieAnimationView) objArr[1], (ConstraintLayout) objArr[0]);
        this.mDirtyFlags = -1;
        this.container0.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    /**
     * There is nothing to bind, so a pass only clears the pending flag.
     */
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


    /**
     * No observable fields are registered, so every change notice is reported as unhandled.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static FragmentTurnOffAutoScanBinding bind(View view) {
        return (FragmentTurnOffAutoScanBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_turn_off_auto_scan);
    }
}
