package co.peldator.android.databinding;

import app.databinding.ProcessDoneBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.peldator.android.R;

/**
 * Binds no values. Its bindings pass only clears the pending flag.
 */
public class FragmentInstagramActivityDisabledBinding extends ProcessDoneBinding {

    /**
     * Slots 1 to 4 are found by id. Slot 0 is the root layout.
     */
    public static final
    SparseIntArray idToView;
    /**
     * 1 means a pass is pending. -1 holds only until the constructor calls invalidateAll.
     */
    public long dirtyFlags;

    static {
        idToView = new SparseIntArray();
        idToView.put(R.id.lottie_animation_process, 1);
        idToView.put(R.id.appCompatTextView24, 2);
        idToView.put(R.id.appCompatTextView25, 3);
        idToView.put(R.id.btn_done, 4);
    }

    public FragmentInstagramActivityDisabledBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, idToView));
    }

    private FragmentInstagramActivityDisabledBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.appcompat.widget.AppCompatTextView) bindings[2],
                (androidx.appcompat.widget.AppCompatTextView) bindings[3],
                (androidx.appcompat.widget.AppCompatButton) bindings[4],
                (android.widget.ImageView) bindings[1],
                (ConstraintLayout) bindings[0]);
        dirtyFlags = -1L;
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing to apply. Clearing the flag is what makes hasPendingBindings report false
        // afterwards.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value works, because only zero versus non-zero is checked.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object object, int fieldId) {
        // With no observable fields, nothing can trigger a rebind from here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static FragmentInstagramActivityDisabledBinding bind(View view) {
        return (FragmentInstagramActivityDisabledBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_instagram_activity_disabled);
    }
}
