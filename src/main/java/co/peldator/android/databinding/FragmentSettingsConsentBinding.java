package co.peldator.android.databinding;

import app.databinding.DialogActionsBinding2;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;


/**
 * Binding for the share-breach dialog. The layout binds no variables, so the single dirty bit only
 * records that a first pass is pending.
 */
public class FragmentSettingsConsentBinding extends DialogActionsBinding2 {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(co.peldator.android.R.id.btnPopBack, 1);
        viewIdMap.put(co.peldator.android.R.id.appCompatTextView20, 2);
        viewIdMap.put(co.peldator.android.R.id.appCompatTextView, 3);
        viewIdMap.put(co.peldator.android.R.id.divider_1, 4);
        viewIdMap.put(co.peldator.android.R.id.appCompatTextView21, 5);
        viewIdMap.put(co.peldator.android.R.id.appCompatTextView22, 6);
        viewIdMap.put(co.peldator.android.R.id.appCompatTextView23, 7);
        viewIdMap.put(co.peldator.android.R.id.btnShare, 8);
        viewIdMap.put(co.peldator.android.R.id.btnDontShare, 9);
    }

    public long dirtyFlags = -1L;

    public FragmentSettingsConsentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 slots: 0 is the root ConstraintLayout, and 1 to 9 come from viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdMap));
    }

    private FragmentSettingsConsentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7],
                (AppCompatButton) bindings[9], (ImageView) bindings[1], (AppCompatButton) bindings[8],
                (View) bindings[4]);

        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(co.peldator.android.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to bind. The pass only clears the pending bit so that s() turns false.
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
        // Any nonzero value makes s() report pending work, and 1 is the only bit this class uses.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static FragmentSettingsConsentBinding bind(View view) {
        return (FragmentSettingsConsentBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_settings_consent);
    }
}
