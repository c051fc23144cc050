package co.peldator.android.databinding;

import androidx.databinding.ViewDataBinding;
import app.databinding.WebViewBinding2;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import co.peldator.android.R;

/**
 * This binding has no variables and no observed fields; it only exposes the container and the web
 * view.
 */
public class FragmentFeedbackWebviewBinding extends WebViewBinding2 {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Both views have ids but no expressions. Slot 0 is the root layout.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.webView, 2);
    }

    public long dirtyFlags = -1L;

    public FragmentFeedbackWebviewBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, the container and the webView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentFeedbackWebviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (WebView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so a rebind only clears the flags. hasPendingBindings then
        // reports false until invalidateAll runs again.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static FragmentFeedbackWebviewBinding bind(View view) {
        return (FragmentFeedbackWebviewBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_feedback_webview);
    }
}
