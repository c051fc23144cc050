package co.peldator.android.databinding;

import app.databinding.ListBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds the accounts list; the only bound variable is toggleState. The super call passes 0
 * observed fields, so onFieldChange always returns false.
 */
public class FragmentAddAccountSurveyBinding extends ListBinding {

    /**
     * Slot 0 is the root and slot 1 is the action button, both found by tag. Slots 2 to 4 come
     * from these ids, and the array size is 5.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIds.put(co.peldator.android.R.id.appCompatTextView35, 2);
        viewIds.put(co.peldator.android.R.id.appCompatTextView36, 3);
        viewIds.put(co.peldator.android.R.id.rv_accounts, 4);
    }

    public FragmentAddAccountSurveyBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewIds));
    }

    private FragmentAddAccountSurveyBinding(DataBindingComponent component, View view,
                            Object[] objArr) {
        // The action button is objArr[1]; its tag is cleared below once it is mapped.
        super(component, view, 0, (AppCompatTextView) objArr[2], (AppCompatTextView) objArr[3], (AppCompatButton) objArr[1], (RecyclerView) objArr[4]);
        this.actionButton.setTag(null);

        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(co.peldator.android.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void setContainDevices(@Nullable Boolean z) {
        // Bit 1 records that toggleState changed, and bit 2 is the full rebind set by
        // invalidateAll.
        this.containDevices = z;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean bool = this.containDevices;
        boolean z = false;
        long j2 = j & 3;
        if (j2 != 0) {
            // A null toggleState unboxes to false, leaving the button disabled.
            z = ViewDataBinding.safeUnbox(bool);
        }
        if (j2 != 0) {
            // The button's enabled state follows toggleState on every pass where bit 1 or bit 2 is
            // set.
            this.actionButton.setEnabled(z);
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 8) {
            setContainDevices((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    public static FragmentAddAccountSurveyBinding bind(View view) {
        return (FragmentAddAccountSurveyBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_add_account_survey);
    }
}
