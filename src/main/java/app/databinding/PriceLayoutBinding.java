package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import co.peldator.android.R.ViewIds;

/**
 * Binding for the price layout. Its views take no bound values, so only a pending-pass bit is
 * kept.
 */
public class PriceLayoutBinding extends GuidelinesBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.text_period, 1);
        viewIdMap.put(ViewIds.divider, 2);
        viewIdMap.put(ViewIds.text_price_dollar, 3);
        viewIdMap.put(ViewIds.text_per_month, 4);
        viewIdMap.put(ViewIds.guideline, 5);
        viewIdMap.put(ViewIds.guideline1, 6);
    }

    public long dirtyFlags = -1L;

    public PriceLayoutBinding(androidx.databinding.f bindingComponent, View root) {
        // 7 slots: 0 is the root, and 1 to 6 come from viewIdMap.
        this(bindingComponent, root, ViewDataBinding.B(bindingComponent, root, 7, null, viewIdMap));
    }

    private PriceLayoutBinding(androidx.databinding.f bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[2], (Guideline) bindings[5], (Guideline) bindings[6],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3]);

        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(ViewIds.dataBinding, this);
        w();
    }

    @Override
    public boolean C(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the bit, since there is nothing to write to the views.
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
        synchronized (this) {
            // 1 is the only bit this class uses. Any nonzero value makes s() report pending work.
            dirtyFlags = 1L;
        }
        H();
    }
}
