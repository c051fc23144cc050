package co.peldator.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import app.databinding.IdentityTypeBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.deferred.DeferredPageFactory;
import app.player.ObservableString;
import app.player.ViewBindings;
import co.peldator.android.R;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgViewModel;

/**
 * Binds the code entry screen to an IdtgViewModel held in identityType. Dirty bits: 1 code text
 * (slot 0), 2 loading (slot 1), 4 identityType, 8 full invalidation.
 */
public class FragmentIdtgAddEmailBinding extends IdentityTypeBinding implements DeferredPageFactory.PageCreator {

    // View ids without bindings, mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;

    // Writes the edited text back into the view model's code field
    public InverseBindingListener textAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(FragmentIdtgAddEmailBinding.this.codeInput);
            // With no view model or a null loadState, the typed text is dropped rather than
            // stored.
            IdtgViewModel viewModel = FragmentIdtgAddEmailBinding.this.identityType;
            if (viewModel != null) {
                androidx.databinding.ObservableField code = viewModel.loadState;
                if (code != null) {
                    code.set(text);
                }
            }
        }
    };
    public long dirtyFlags;
    public final ProgressBar progressBar;
    public final DeferredPageFactory imeActionCallback;
    // The base holds the code input as emailField
    private final AppCompatEditText codeInput = emailField;

    static {
        // Indices 4 to 6 are looked up by id. Indices 0 to 3 come from binding tags, so
        // mapBindings needs 7 slots.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.btnPopBack, 4);
        sparseIntArray.put(R.id.appCompatTextView16, 5);
        sparseIntArray.put(R.id.appCompatTextView, 6);
    }

    public FragmentIdtgAddEmailBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, sViewsWithIds));
    }

    private FragmentIdtgAddEmailBinding(DataBindingComponent component, View view, Object[] bindings) {
        // 2 observed fields, matching slots 0 and 1 registered in executeBindings.
        super(component, view, 2, (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5], (AppCompatButton) bindings[2], (ImageView) bindings[4], (AppCompatEditText) bindings[1]);
        this.dirtyFlags = -1L;
        this.submitButton.setTag(null);
        this.codeInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ProgressBar progressBar = (ProgressBar) bindings[3];
        this.progressBar = progressBar;
        progressBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Created once here. It is attached to the input only in a pass where bit 8 is set.
        this.imeActionCallback = new DeferredPageFactory(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone passes every mask in executeBindings. It is also the only bit that
            // attaches the text and IME listeners.
            this.dirtyFlags = 8;
        }
        super.requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the code text and slot 1 the loading flag. Other slots report no change.
        if (localFieldId == 0) {
            return onCode_Change((ObservableString) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onLoading_Change((androidx.databinding.ObservableBoolean) object, fieldId);
    }

    private boolean onCode_Change(ObservableString sender, int fieldId) {
        // Only fieldId 0 marks the view dirty. Any other id returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onLoading_Change(androidx.databinding.ObservableBoolean sender, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void setIdentityType(IdtgViewModel viewModel) {
        this.identityType = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public final kotlin.Unit create(int index) {
        // index is ignored and null is always returned. The click is skipped when submitButton is
        // null.
        Button button = this.submitButton;
        if (button != null) {
            button.callOnClick();
        }
        return null;
    }

    @Override
    public void executeBindings() {
        String strCode;
        long flags;
        boolean iSloading;
        boolean enabled;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IdtgViewModel idtgViewModel = this.identityType;
        // 15 covers all four bits. 13 = 8 | 4 | 1 reads the code and 14 = 8 | 4 | 2 reads loading.
        // A missing view model or field reads as null text and not loading.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0) {
                androidx.databinding.ObservableField code = idtgViewModel != null ? idtgViewModel.loadState : null;
                updateRegistration(0, code);
                if (code != null) {
                    strCode = (String) code.get();
                } else {
                    strCode = null;
                }
            } else {
                strCode = null;
            }
            if ((dirtyFlags & 14) != 0) {
                androidx.databinding.ObservableBoolean loading = idtgViewModel != null ? idtgViewModel.loading : null;
                updateRegistration(1, loading);
                if (loading != null) {
                    iSloading = loading.get();
                } else {
                    iSloading = false;
                }
                if ((dirtyFlags & 14) != 0) {
                    if (iSloading) {
                        flags = dirtyFlags | 32;
                    } else {
                        flags = dirtyFlags | 16;
                    }
                    dirtyFlags = flags;
                }
                // Input and submit are enabled only while loading is false.
                enabled = !iSloading;
            } else {
                // These defaults are never applied, because the writes below use the same mask 14.
                iSloading = false;
                enabled = false;
            }
        } else {
            iSloading = false;
            enabled = false;
            strCode = null;
        }
        if ((dirtyFlags & 14) != 0) {
            this.submitButton.setEnabled(enabled);
            AppCompatButton button = this.submitButton;
            // 4 is INVISIBLE, so the button keeps its layout space while hidden. 0 is VISIBLE.
            int visibilityOrInvisible = 0;
            if (enabled) {
                visibilityOrInvisible = 0;
            } else {
                visibilityOrInvisible = 4;
            }
            button.setVisibility(visibilityOrInvisible);
            this.codeInput.setEnabled(enabled);
            ViewBindings.setVisible(this.progressBar, iSloading);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.codeInput, strCode);
        }
        // Only on full invalidation, so the listeners are attached once per invalidateAll rather
        // than on every rebind.
        if ((dirtyFlags & 8) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, this.textAttrChanged);
            ViewBindings.setOnImeAction(this.codeInput, this.imeActionCallback, false);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 64) {
            setIdentityType((IdtgViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public static FragmentIdtgAddEmailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, co.peldator.android.R.layout.fragment_idtg_add_email, root, attachToRoot, null);
    }
}
