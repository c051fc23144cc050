package co.peldator.android.databinding;

import androidx.databinding.ViewDataBinding;
import app.databinding.DialogBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.peldator.android.R;

/**
 * Binds the remove-installation dialog title. Bit 1 means the label changed and bit 4 means full
 * invalidation; the title uses mask 5.
 */
public class FragmentRemoveInstDialogBinding extends DialogBinding {
    // Views that have an id but no binding expression, mapped to their index in the bindings array.
    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.textViewSubtitle, 2);
        viewIndexMap.put(R.id.btnTop, 3);
        viewIndexMap.put(R.id.btnBottom, 4);
    }

    public long dirtyFlags;

    public FragmentRemoveInstDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is the size of the bindings array. The root and the title are at 0 and 1; indices 2–4
        // come from viewIndexMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIndexMap));
    }

    private FragmentRemoveInstDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Nothing is ever registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[4]
                , (AppCompatButton) bindings[3]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
        );
        this.dirtyFlags = -1;
        final ConstraintLayout containerRemoveInstallationDialog = (ConstraintLayout) bindings[0];
        containerRemoveInstallationDialog.setTag(null);
        this.buttonUpgrade.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(63);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String dialogTitle = null;
        String label = this.label;
        if ((5 & dirtyFlags) != 0) {
            final AppCompatTextView text = this.buttonUpgrade;
            // The label is the format argument of the title string. Example: setLabel sets bit 1,
            // 1 & 5 is nonzero, so the title is rebuilt.
            dialogTitle = text.getResources().getString(R.string.idtg_list_screen_remove_inst_Confirmation_alert_title, label);
        }
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.buttonUpgrade, dialogTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 lies in mask 5, so the first pass formats the title even if setLabel has not been
            // called yet.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 63) {
            setLabel((String) variable);
        } else {
            return false;
        }
        return true;
    }

    public static FragmentRemoveInstDialogBinding bind(View view) {
        return (FragmentRemoveInstDialogBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_remove_inst_dialog);
    }
}
