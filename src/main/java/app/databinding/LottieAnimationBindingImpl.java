/*
 * Wraps a layout whose only view is a Lottie animation view in a binding that has no variables, no
 * observed fields and no expressions. The constructor tags the root and requests one bind, but
 * executeBindings only clears the dirty bits, so this binding never changes what the animation
 * view shows.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.peldator.android.R;

import com.airbnb.lottie.LottieAnimationView;

public class LottieAnimationBindingImpl extends LottieBinding  {

    public long mDirtyFlags = -1L;

    public LottieAnimationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There is a single slot, because the root view is itself the LottieAnimationView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private LottieAnimationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LottieAnimationView) bindings[0]
        );
        this.animationView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the bits makes hasPendingBindings report false after the first pass.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
