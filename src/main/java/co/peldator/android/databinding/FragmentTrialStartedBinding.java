package co.peldator.android.databinding;

import app.databinding.LottieCardBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;


/**
 * Binding for the breach onboarding card. No view text is bound from code, so k() only clears the
 * dirty bits.
 */
public class FragmentTrialStartedBinding extends LottieCardBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(co.peldator.android.R.id.img_top, 1);
        viewIdMap.put(co.peldator.android.R.id.appCompatTextView24, 2);
        viewIdMap.put(co.peldator.android.R.id.guideline, 3);
        viewIdMap.put(co.peldator.android.R.id.lottie_animation, 4);
        viewIdMap.put(co.peldator.android.R.id.btn_box_title, 5);
        viewIdMap.put(co.peldator.android.R.id.btn_box_subtitle, 6);
        viewIdMap.put(co.peldator.android.R.id.btn_save, 7);
        viewIdMap.put(co.peldator.android.R.id.btn_not_now, 8);
    }

    public long dirtyFlags = -1L;

    public FragmentTrialStartedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 slots: 0 is the root card layout, and 1 to 8 come from viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private FragmentTrialStartedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[5], (AppCompatButton) bindings[8], (AppCompatButton) bindings[7],
                (View) bindings[3], (AppCompatImageView) bindings[1], (LottieAnimationView) bindings[4],
                (ConstraintLayout) bindings[0]);

        // cardLayout is slot 0, the root itself. Only its plain tag is cleared here; the keyed
        // dataBinding tag set below is separate.
        cardLayout.setTag(null);

        root.setTag(co.peldator.android.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setText(String title) {
    }

    /**
     * Clears every pending bit, including the 2 set by w(), so s() returns false afterwards.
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Sets bit 2. With no bound expressions, k() does not test for any particular bit.
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static FragmentTrialStartedBinding bind(View view) {
        return (FragmentTrialStartedBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_trial_started);
    }
}
