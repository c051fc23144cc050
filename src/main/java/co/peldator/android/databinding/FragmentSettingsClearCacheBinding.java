package co.peldator.android.databinding;

import app.databinding.ConfirmationBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.peldator.android.R;

/**
 * Binds the confirmation layout with no variables and no observables. Views are only looked up
 * once and never updated afterwards.
 */
public class FragmentSettingsClearCacheBinding extends ConfirmationBinding  {

    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.btnPopBack, 1);
        VIEWS_WITH_IDS.put(R.id.appCompatTextView20, 2);
        VIEWS_WITH_IDS.put(R.id.appCompatTextView, 3);
        VIEWS_WITH_IDS.put(R.id.btnClear, 4);
        VIEWS_WITH_IDS.put(R.id.constraintLayout2, 5);
        VIEWS_WITH_IDS.put(R.id.appCompatTextViewWarningTitle, 6);
        VIEWS_WITH_IDS.put(R.id.appCompatTextViewWarning, 7);
        VIEWS_WITH_IDS.put(R.id.text1, 8);
        VIEWS_WITH_IDS.put(co.peldator.android.R.id.text2, 9);
        VIEWS_WITH_IDS.put(R.id.text3, 10);
    }
    // dirty flag
    public long mDirtyFlags = -1L;

    public FragmentSettingsClearCacheBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 slots: slot 0 is the root layout, and slots 1-10 are views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEWS_WITH_IDS));
    }
    private FragmentSettingsClearCacheBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, because nothing in this layout is registered for changes.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[6]
            , (AppCompatButton) bindings[4]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[5]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[10]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit this binding uses. It keeps hasPendingBindings true until the next
                // pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is ever registered, so no change can require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, and a pass only clears the pending flag.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static FragmentSettingsClearCacheBinding bind(View view) {
        return (FragmentSettingsClearCacheBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_settings_clear_cache);
    }
}
