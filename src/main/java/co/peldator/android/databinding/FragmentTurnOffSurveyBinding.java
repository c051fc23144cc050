package co.peldator.android.databinding;

import androidx.databinding.ViewDataBinding;
import app.databinding.ActivationWifiBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import co.peldator.android.R;

import com.airbnb.lottie.LottieAnimationView;

public class FragmentTurnOffSurveyBinding extends ActivationWifiBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // view ids to bindings slots; android.R.id.icon is a platform id, not an app one
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_scroll, 1);
        sViewsWithIds.put(R.id.radio_group, 2);
        sViewsWithIds.put(R.id.radio_btn_1, 3);
        sViewsWithIds.put(R.id.radio_btn_2, 4);
        sViewsWithIds.put(R.id.radio_btn_3, 5);
        sViewsWithIds.put(R.id.radio_btn_4, 6);
        sViewsWithIds.put(R.id.text_other, 7);
        sViewsWithIds.put(android.R.id.icon, 8);
        sViewsWithIds.put(R.id.txt_title, 9);
        sViewsWithIds.put(R.id.barrier_top, 10);
        sViewsWithIds.put(R.id.barrier_bottom, 11);
        sViewsWithIds.put(R.id.btn_submit, 12);
    }

    public FragmentTurnOffSurveyBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots: the root plus the twelve ids above
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FragmentTurnOffSurveyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // arguments follow the superclass parameter order, not the slot order
        super(bindingComponent, root, 0, (Space) bindings[11], (Barrier) bindings[10],
                (AppCompatButton) bindings[12], (ConstraintLayout) bindings[0], (NestedScrollView) bindings[1],
                (LottieAnimationView) bindings[8], (AppCompatRadioButton) bindings[3],
                (AppCompatRadioButton) bindings[4], (AppCompatRadioButton) bindings[5],
                (AppCompatRadioButton) bindings[6], (RadioGroup) bindings[2], (AppCompatEditText) bindings[7],
                (AppCompatTextView) bindings[9]);
        // the only view whose layout tag needs clearing; the others are found by id
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // only the invalidate-all bit; the only bit this class sets
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observed fields (count 0), so always false
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // no binding expressions; this only marks the pending work done
            mDirtyFlags = 0;
        }
    }

    // bits of the bindings that still have to be applied
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static FragmentTurnOffSurveyBinding bind(View view) {
        return (FragmentTurnOffSurveyBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_turn_off_survey);
    }
}
