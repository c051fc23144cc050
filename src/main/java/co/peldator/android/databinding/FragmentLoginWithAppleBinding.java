package co.peldator.android.databinding;

import app.databinding.WebViewBinding5;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.player.ViewBindings;

/**
 * Binding for a web view layout with a progress bar. Dirty bits: 1 = enabledFlag changed, 2 = full
 * rebind.
 */
public class FragmentLoginWithAppleBinding extends WebViewBinding5 {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(co.peldator.android.R.id.webView, 2);
    }

    public final ProgressBar progressBar;
    public long dirtyFlags = -1L;

    public FragmentLoginWithAppleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 slots: 0 is the root, 1 is the progress bar (no ID entry) and 2 is the web view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private FragmentLoginWithAppleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (WebView) bindings[2]);

        ((ConstraintLayout) bindings[0]).setTag(null);

        progressBar = (ProgressBar) bindings[1];
        progressBar.setTag(null);

        root.setTag(co.peldator.android.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setEnabledFlag(Boolean enabledFlag) {
        this.enabledFlag = enabledFlag;

        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(50);


        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Boolean enabledFlag = this.enabledFlag;
        // Mask 3 covers a changed flag or a full rebind. The progress bar's visibility follows the
        // flag.
        boolean enabledFlagValue = (dirtyFlags & 3L) != 0L && safeUnbox(enabledFlag);

        if ((dirtyFlags & 3L) != 0L) {
            ViewBindings.setVisible(progressBar, enabledFlagValue);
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
            // Bit 2 lies inside mask 3, so the first pass after construction always sets the
            // progress bar's visibility.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 50) {
            setEnabledFlag((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    public static FragmentLoginWithAppleBinding bind(View view) {
        return (FragmentLoginWithAppleBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_login_with_apple);
    }
}
