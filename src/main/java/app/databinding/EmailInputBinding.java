/*
 * Keeps an email text field and a submit button in step with an inherited messageText value. The
 * constructor maps the layout's views into a five-slot array, passes slots 1 to 4 to the
 * superclass and schedules a full rebind. executeBindings then pushes messageText into the field
 * and enables the button. On any full rebind it also installs emailWatcher, which copies each edit
 * back and marks bit 0x1 so the next pass refreshes the button.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import co.peldator.android.R;

/**
 * Two-way binds the email text: edits flow back into messageText, and the submit button is enabled
 * only while text is present.
 */
public class EmailInputBinding extends ScanBaseBinding {

    /**
     * Maps the ids of two views that have no binding expressions to their slots, 3 and 4, in the
     * array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public InverseBindingListener emailWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(inputText);
            String oldS = messageText;
            EmailInputBinding bindedObject = EmailInputBinding.this;
            if (bindedObject != null) {
                bindedObject.messageText = s;
                // The dirty mask is shared with executeBindings, which reads and clears it under
                // the same lock.
                synchronized (bindedObject) {
                    bindedObject.reload |= 0x1L;
                }
                // 57 is the property id of messageText.
                bindedObject.notifyPropertyChanged(57);
                // Schedules executeBindings, which for the bit just set re-evaluates whether the
                // button is enabled.
                bindedObject.requestRebind();
            }
        }
    };
    /**
     * Dirty bits: 0x1 messageText, 0x2 full rebind.
     */
    public long reload;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appCompatTextView37, 3);
        sViewsWithIds.put(R.id.textView19, 4);
    }

    public EmailInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private EmailInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.appcompat.widget.AppCompatTextView) bindings[3],
                (androidx.appcompat.widget.AppCompatButton) bindings[2],
                (androidx.appcompat.widget.AppCompatEditText) bindings[1],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4]);
        // Overwritten by invalidateAll below, which leaves only the full-rebind bit set.
        reload = -1L;
        actionButton.setTag(null);
        inputText.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // Lets ViewDataBinding look up this binding from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock, so a change flagged while bindings run sets reload
        // again and is handled on the next pass rather than lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = reload;
            reload = 0;
        }
        String emailTextView = messageText;
        boolean containsEmail = false;
        // 0x3 is an messageText change or a full rebind.
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: messageText "a@b" gives length 3 and an enabled button, while null or an
            // empty string gives 0 and a disabled one.
            int textLength = 0;
            if (emailTextView != null) {
                textLength = emailTextView.length();
            }
            containsEmail = textLength > 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            actionButton.setEnabled(containsEmail);
            TextViewBindingAdapter.setText(inputText, emailTextView);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Installed only on a full rebind, so edits that set just 0x1 do not add the watcher
            // again.
            TextViewBindingAdapter.setTextWatcher(inputText, null, null, null, emailWatcher);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return reload != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-rebind bit, which the 0x3 checks in
            // executeBindings also accept.
            reload = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object object, int fieldId) {
        switch (i) {
            default:
                break;
        }
        // No observed fields are registered, so nothing here triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are accepted; any id is reported as not handled.
        return false;
    }
}
