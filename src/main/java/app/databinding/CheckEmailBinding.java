/*
 * Binds a layout whose root ConstraintLayout has five child views and no bound variables. The
 * public constructor collects the views through ViewDataBinding.mapBindings using the viewIds
 * table. The private constructor hands them to BaseBinding, registers itself on the root view and
 * calls invalidateAll to schedule a rebind. Because no variables or observable fields exist,
 * executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.peldator.android.R;

public class CheckEmailBinding extends BaseBinding {
    /**
     * Maps each child view id to its slot in the bindings array; slot 0 is kept for the root, so
     * the array needs six entries.
     */
    public static final SparseIntArray viewIds;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.btnPopBack, 1);
        sparseIntArray.put(R.id.imageView, 2);
        sparseIntArray.put(R.id.textView, 3);
        sparseIntArray.put(R.id.btnDone, 4);
        sparseIntArray.put(R.id.btnCheckAnotherEmail, 5);
    }

    public CheckEmailBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIds));
    }

    private CheckEmailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are passed on in the order BaseBinding takes them (5, 4, 1, 2, 3), not in table
        // order.
        super(bindingComponent, view, 0, (AppCompatButton) bindings[5], (AppCompatButton) bindings[4], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding under the dataBinding tag lets DataBindingUtil.getBinding find this
        // instance from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
