package co.peldator.android.databinding;

import androidx.databinding.ViewDataBinding;
import app.databinding.CodeEntryBinding2;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import co.peldator.android.R;

/**
 * Sets titleText to the spyware_initial_scan_title string formatted with the current email.
 */
public class FragmentSpywareInitialScanBinding extends CodeEntryBinding2 {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Dirty bits: 1 means the email was set, 2 means a full invalidate.
     */
    public long dirtyFlags = -1;

    static {
        viewIds.put(R.id.lottie_animation, 2);
        viewIds.put(co.peldator.android.R.id.text2, 3);
        viewIds.put(R.id.btnTurnStart, 4);
        viewIds.put(R.id.btnNotNow, 5);
    }


    public FragmentSpywareInitialScanBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 6, null, viewIds));
    }

    private FragmentSpywareInitialScanBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The local field count of 0 means no LiveData is observed, so onFieldChange never reports
        // a change.
        super(component, root, 0, (AppCompatButton) bindings[5], (AppCompatButton) bindings[4], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        String titleTextAndroidStringSpywareInitialScanTitleEmail = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String data = this.email;
        if ((dirtyFlags & 3) != 0) {
            // The string is resolved from titleText's resources again on every email change. A
            // null email is passed straight to the format call.
            titleTextAndroidStringSpywareInitialScanTitleEmail = this.titleText.getResources().getString(R.string.spyware_initial_scan_title, data);
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextAndroidStringSpywareInitialScanTitleEmail);
        }
    }

    @Override // app.databinding.CodeEntryBinding2
    public void setEmail(String email) {
        this.email = email;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // The title is refreshed on the next rebind, not at once.
        notifyPropertyChanged(63);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Only the email bit needs forcing, because it is the sole input.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 63) {
            setEmail((String) variable);
        } else {
            return false;
        }
        return true;
    }

    public static FragmentSpywareInitialScanBinding bind(View view) {
        return (FragmentSpywareInitialScanBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_spyware_initial_scan);
    }
}
