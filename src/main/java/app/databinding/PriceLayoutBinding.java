/*
 * Binds a price layout of three texts, a divider and two guidelines inside a root
 * ConstraintLayout, with no data variables. viewIdMap gives each view id a slot from 1 to 6 in the
 * 7-slot array from mapBindings, with slot 0 being the root. The private constructor passes the
 * six views to GuidelinesBinding in the base's parameter order and ends with invalidateAll.
 * executeBindings has no expressions and only clears dirtyFlags, so the views keep what the layout
 * gives them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;


public class PriceLayoutBinding extends GuidelinesBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(co.peldator.android.R.id.text_period, 1);
        viewIdMap.put(co.peldator.android.R.id.divider, 2);
        viewIdMap.put(co.peldator.android.R.id.text_price_dollar, 3);
        viewIdMap.put(co.peldator.android.R.id.text_per_month, 4);
        viewIdMap.put(co.peldator.android.R.id.guideline, 5);
        viewIdMap.put(co.peldator.android.R.id.guideline1, 6);
    }

    public long dirtyFlags = -1L;

    public PriceLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private PriceLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[2], (Guideline) bindings[5], (Guideline) bindings[6],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3]);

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
            // Sets rather than ORs 1; any nonzero value makes hasPendingBindings true until
            // executeBindings runs.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because this binding has no variables to set.
        return false;
    }
}
