package co.peldator.android.databinding;

import androidx.databinding.ViewDataBinding;
import app.databinding.ButtonPairBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import co.peldator.android.R;

public class FragmentSettingsGetDesktopDoneBinding extends ButtonPairBinding  {

    /**
     * slot 1 has no id entry; it is titleView
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnPopBack, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.textView, 4);
        sViewsWithIds.put(R.id.btnDone, 5);
        sViewsWithIds.put(R.id.btnCheckAnotherEmail, 6);
    }

    public FragmentSettingsGetDesktopDoneBinding(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root, titleView and the five ids above
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentSettingsGetDesktopDoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatButton) bindings[6], (AppCompatButton) bindings[5],
                (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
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
        synchronized(this) {
                // only the invalidate-all bit (0x2); executeBindings also accepts it in its 0x3
                // mask
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setText(String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // snapshot and clear under the lock; a setText arriving mid-bind sets bit 0 again for
            // the next pass
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = this.text;
        // 0x3 is text (0x1) or invalidate-all (0x2); e.g. after setText alone, 0x1 & 0x3 = 0x1, so
        // the title is set, null included
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, text);
        }
    }

    // bit 0: text, bit 1: invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 19) {
            setText((String) variable);
        } else {
            return false;
        }
        return true;
    }

    public static FragmentSettingsGetDesktopDoneBinding bind(View view) {
        return (FragmentSettingsGetDesktopDoneBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_settings_get_desktop_done);
    }
}
