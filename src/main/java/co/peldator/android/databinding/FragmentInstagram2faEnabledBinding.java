package co.peldator.android.databinding;

import app.databinding.LottieDoneBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.peldator.android.R;

/**
 * Binding with no variables. It only maps views by id, so a rebind just clears the dirty state.
 */
public class FragmentInstagram2faEnabledBinding extends LottieDoneBinding {

    public static final SparseIntArray sViewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // Slot 0 is the root, so the four ids use slots 1 to 4. The count of 5 passed to
        // mapBindings matches this.
        sViewIds.put(R.id.lottie_animation_process, 1);
        sViewIds.put(R.id.appCompatTextView24, 2);
        sViewIds.put(R.id.appCompatTextView25, 3);
        sViewIds.put(R.id.btn_done, 4);
    }


    public FragmentInstagram2faEnabledBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewIds));
    }

    private FragmentInstagram2faEnabledBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is passed up as layoutRoot and is also the root whose tag is cleared below.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (AppCompatButton) bindings[4]
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
        );
        ConstraintLayout layoutRoot = (ConstraintLayout) bindings[0];
        // The tag only served to find the root during mapping.
        layoutRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty so the first pass runs.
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

    public static FragmentInstagram2faEnabledBinding bind(View view) {
        return (FragmentInstagram2faEnabledBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_instagram_2fa_enabled);
    }
}
