package databinding;

import app.databinding.ButtonBarBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.peldator.android.R;

/**
 * Binding with no variables. It maps the subtitle and three option buttons by id, so a rebind only
 * clears the dirty state.
 */
public class FragmentDisconnectSafeWebDialogBinding extends ButtonBarBinding {

    /**
     * Slot 0 is the root, so the four ids use slots 1 to 4.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        sViewIds.put(R.id.textViewSubtitle, 1);
        sViewIds.put(R.id.btnOption1, 2);
        sViewIds.put(R.id.btnOption2, 3);
        sViewIds.put(R.id.btnOption3, 4);
    }


    public FragmentDisconnectSafeWebDialogBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 5 covers the root plus four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewIds));
    }

    private FragmentDisconnectSafeWebDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[2]
                , (AppCompatButton) bindings[3]
                , (AppCompatButton) bindings[4]
                , (AppCompatTextView) bindings[1]
        );
        ConstraintLayout layoutRoot = (ConstraintLayout) bindings[0];
        layoutRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and schedules its first pass.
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

    public static FragmentDisconnectSafeWebDialogBinding bind(View view) {
        return (FragmentDisconnectSafeWebDialogBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_disconnect_safe_web_dialog);
    }
}
