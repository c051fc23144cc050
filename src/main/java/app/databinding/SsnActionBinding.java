/*
 * Binds one fixed string resource, formatted as list HTML, into a single text view. There are no
 * variables and no observed data. The text is set on the bind after the constructor's
 * invalidateAll, and later only after another invalidateAll.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import app.player.ViewBindings;
import co.peldator.android.R;

public class SsnActionBinding extends TextBinding {

    public long dirtyFlags = -1L;

    public SsnActionBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots with no extra id map: index 0 is the root LinearLayoutCompat and index 1 the
        // text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private SsnActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]);
        this.textView.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag, and executeBindings tests it to decide whether to set the
            // text.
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
        long dirtyFlags;
        // Takes and clears the mask under the lock, so a request that arrives during the bind
        // schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x1L) != 0L) {
            // The string is read from the view's own resources on each bind, so it follows the
            // current configuration.
            TextView view = this.textView;
            ViewBindings.setListHtmlText(view,
                    view.getResources().getString(R.string.idtg_details_breach_info_what_to_do_ssn));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id is rejected.
        return false;
    }
}
