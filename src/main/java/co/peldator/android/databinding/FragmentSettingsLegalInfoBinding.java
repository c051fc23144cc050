package co.peldator.android.databinding;

import app.databinding.BaseHeaderBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class FragmentSettingsLegalInfoBinding extends BaseHeaderBinding {

    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    public FragmentSettingsLegalInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root at 0, then the ten views numbered 1 to 10 in viewIds.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIds));
    }

    FragmentSettingsLegalInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are cast by slot number and not in slot order. They must stay matched with
        // viewIds: the View casts accept any view, but a wrong TextView or ConstraintLayout cast
        // throws ClassCastException.
        super(bindingComponent, root, 0,
                (androidx.appcompat.widget.AppCompatTextView) bindings[2],
                (android.widget.ImageView) bindings[1],
                (android.view.View) bindings[5],
                (android.view.View) bindings[7],
                (android.view.View) bindings[9],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[3],
                (androidx.appcompat.widget.AppCompatTextView) bindings[10],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[6],
                (androidx.appcompat.widget.AppCompatTextView) bindings[8]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(co.peldator.android.R.id.dataBinding, this);
        invalidateAll();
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
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value works. It only keeps hasPendingBindings true until the next pass.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int rowID, Object object, int i2) {
        return false;
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(co.peldator.android.R.id.btnPopBack, 1);
        viewIds.put(co.peldator.android.R.id.appCompatTextView16, 2);
        viewIds.put(co.peldator.android.R.id.root_container, 3);
        viewIds.put(co.peldator.android.R.id.txt_eula, 4);
        viewIds.put(co.peldator.android.R.id.divider_1, 5);
        viewIds.put(co.peldator.android.R.id.txt_privacy, 6);
        viewIds.put(co.peldator.android.R.id.divider_2, 7);
        viewIds.put(co.peldator.android.R.id.txt_third_party, 8);
        viewIds.put(co.peldator.android.R.id.divider_3, 9);
        viewIds.put(co.peldator.android.R.id.txt_clear_cache, 10);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static FragmentSettingsLegalInfoBinding bind(View view) {
        return (FragmentSettingsLegalInfoBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_settings_legal_info);
    }
}
