package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import co.peldator.android.R.ViewIds;

/**
 * Binding for the breach onboarding card. No view text is bound from code, so k() only clears the
 * dirty bits.
 */
public class OnboardingBreachBinding extends LottieCardBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.img_top, 1);
        viewIdMap.put(ViewIds.appCompatTextView24, 2);
        viewIdMap.put(ViewIds.guideline, 3);
        viewIdMap.put(ViewIds.lottie_animation, 4);
        viewIdMap.put(ViewIds.btn_box_title, 5);
        viewIdMap.put(ViewIds.btn_box_subtitle, 6);
        viewIdMap.put(ViewIds.btn_save, 7);
        viewIdMap.put(ViewIds.btn_not_now, 8);
    }

    public long dirtyFlags = -1L;

    public OnboardingBreachBinding(androidx.databinding.f bindingComponent, View root) {
        // 9 slots: 0 is the root card layout, and 1 to 8 come from viewIdMap.
        this(bindingComponent, root, ViewDataBinding.B(bindingComponent, root, 9, null, viewIdMap));
    }

    private OnboardingBreachBinding(androidx.databinding.f bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[5], (AppCompatButton) bindings[8], (AppCompatButton) bindings[7],
                (View) bindings[3], (AppCompatImageView) bindings[1], (LottieAnimationView) bindings[4],
                (ConstraintLayout) bindings[0]);

        // cardLayout is slot 0, the root itself. Only its plain tag is cleared here; the keyed
        // dataBinding tag set below is separate.
        cardLayout.setTag(null);

        root.setTag(ViewIds.dataBinding, this);
        w();
    }

    @Override
    public boolean C(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(String title) {
    }

    /**
     * Clears every pending bit, including the 2 set by w(), so s() returns false afterwards.
     */
    @Override
    public void k() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean s() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void w() {
        // Sets bit 2. With no bound expressions, k() does not test for any particular bit.
        synchronized (this) {
            dirtyFlags = 2L;
        }
        H();
    }
}
