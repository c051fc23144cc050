package co.peldator.android.databinding;

import app.databinding.WebViewBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.peldator.android.R;

/**
 * Binding with no variables. It maps the web view and back button by id, so a rebind only clears
 * the dirty state.
 */
public class FragmentSettingsThirdPartyBinding extends WebViewBinding {

    public static final SparseIntArray sViewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // Slot 0 is the root, so the ids use 1 and 2. The count of 3 passed to mapBindings matches
        // this.
        sViewIds.put(R.id.webView, 1);
        sViewIds.put(R.id.btnPopBack, 2);
    }


    public FragmentSettingsThirdPartyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewIds));
    }

    private FragmentSettingsThirdPartyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the WebViewBinding constructor: back button, root, web view.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (WebView) bindings[1]
        );
        ConstraintLayout layoutRoot = (ConstraintLayout) bindings[0];
        // The tag only served to find the root during mapping.
        layoutRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough because nothing depends on a variable.
            dirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always reports no change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static FragmentSettingsThirdPartyBinding bind(View view) {
        return (FragmentSettingsThirdPartyBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_settings_third_party);
    }
}
