/*
 * Binds one string, set through setText or setVariable id 22, into a title text view inside a
 * constraint layout. setText sets bit 1 and invalidateAll sets bit 2; executeBindings copies mText
 * into the view when either bit is pending and clears both.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.peldator.android.R;

public class TitleTextBinding extends TextBinding2 {
    public long dirtyFlags;
    public final AppCompatTextView titleView;

    public TitleTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots, the root layout and the title text, and no id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private TitleTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        ((ConstraintLayout) objects[0]).setTag(null);
        this.titleView = (AppCompatTextView) objects[1];
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setText(String str) {
        // mText is read by executeBindings, so it is stored before the flag is raised and the
        // rebind requested.
        this.mText = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object observable, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text = this.mText;
        // Mask 3 covers both bits; on the first pass mText may still be null and is passed on as
        // is.
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleView, text);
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
            // Assigns rather than ORs: the value 2 replaces any pending bits, which is enough
            // since both bits cause the same update.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 22) {
            setText((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
