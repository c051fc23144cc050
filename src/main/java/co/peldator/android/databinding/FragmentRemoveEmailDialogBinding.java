package co.peldator.android.databinding;

import androidx.databinding.ViewDataBinding;
import app.databinding.ConfirmButtonsBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import co.peldator.android.R;

/**
 * Binds the confirmation dialog's message text. Dirty bits are 1 for text and 4 for a full
 * invalidate; mask 5 covers both.
 */
public class FragmentRemoveEmailDialogBinding extends ConfirmButtonsBinding {

        public static final SparseIntArray VIEW_ID_INDEX_MAP;

        static {
                VIEW_ID_INDEX_MAP = new SparseIntArray();
                VIEW_ID_INDEX_MAP.put(R.id.textViewSubtitle, 2);
                VIEW_ID_INDEX_MAP.put(R.id.btnTop, 3);
                VIEW_ID_INDEX_MAP.put(R.id.btnBottom, 4);
        }

        public long dirtyFlags = -1L;

        public FragmentRemoveEmailDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
                // 5 slots: 0 is the root, 1 the message text, and 2 to 4 are found by view id from
                // the map above.
                this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_ID_INDEX_MAP));
        }

        private FragmentRemoveEmailDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
                // No fields are observed, so text changes arrive only through setText.
                super(bindingComponent,
                        root,
                        0,
                        (AppCompatButton) bindings[4],
                        (AppCompatButton) bindings[3],
                        (AppCompatTextView) bindings[1],
                        (AppCompatTextView) bindings[2]
                );
                ((ConstraintLayout) bindings[0]).setTag(null);
                progressBar.setTag(null);
                root.setTag(R.id.dataBinding, this);
                invalidateAll();
        }

        @Override
        public boolean onFieldChange(int localFieldId, Object object, int i) {
                return false;
        }

        @Override
        public void setText(@Nullable String text) {
                this.mText = text;
                synchronized (this) {
                        dirtyFlags |= 1L;
                }
                 notifyPropertyChanged(19);
                 requestRebind();
        }

        @Override
        public void executeBindings() {
               long dirtyFlags;
                synchronized (this) {
                        dirtyFlags = this.dirtyFlags;
                        this.dirtyFlags = 0L;
                }
                String tittleText = null;
                final var arg = mText;
                if ((dirtyFlags & 5L) != 0L) {
                       // text is the format argument of the removal confirmation title. Any change
                       // of text reformats the whole string.
                       tittleText = progressBar.getResources().getString(R.string.idtg_list_screen_removeConfirmation_alert_title, arg);
                }
                if ((dirtyFlags & 5L) != 0L) {
                        TextViewBindingAdapter.setText(progressBar, tittleText);
                }
        }

        @Override
        public boolean hasPendingBindings() {
                synchronized (this) {
                        if (dirtyFlags != 0L) {
                                return true;
                        }
                }
                return false;
        }

        @Override
        public void invalidateAll() {
                 synchronized (this) {
                         // Assigns rather than ORs. Bit 4 is in mask 5, so a discarded bit 1 is
                         // still covered.
                         dirtyFlags = 4L;
                 }
                 requestRebind();
        }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 19) {
            setText((String) variable);
        } else {
            return false;
        }
        return true;
    }

    public static FragmentRemoveEmailDialogBinding bind(View view) {
        return (FragmentRemoveEmailDialogBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_remove_email_dialog);
    }
}
