package co.peldator.android.databinding;

import app.databinding.ScanningBinding;
import app.databinding.ScanningBinding2;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import app.inst.InstViewModel;
import app.player.ViewBindings;
import co.peldator.android.R;
import co.peldator.android.ui.dashboard.identity.inst.scanning.InstaScanningVm;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Binds the Instagram scanning screen and its included header layout. Dirty bits are 1 for the
 * model's loading flag, 2 for the scan state flow, 4 for the header binding, 8 for a replaced scan
 * state, 16 for a replaced model and 32 for a full invalidate.
 */
public class FragmentInstagramAddAccountBinding extends ScanningBinding {

        public static final ViewDataBinding.IncludedLayouts INCLUDES;
        public static final SparseIntArray VIEW_ID_INDEX_MAP;

        static {
                // Size 9 matches the slot count given to mapBindings. The included layout sits at
                // slot 3 inside the root at slot 0.
                INCLUDES = new ViewDataBinding.IncludedLayouts(9);
                INCLUDES.setIncludes(0,
                                new String[]{"layout_instagram_scanning"},
                                new int[]{3},
                                new int[]{R.layout.layout_instagram_scanning}
                );
                // Slots 4 to 8 are found by view id and must stay below 9.
                VIEW_ID_INDEX_MAP = new SparseIntArray();
                VIEW_ID_INDEX_MAP.put(R.id.header, 4);
                VIEW_ID_INDEX_MAP.put(R.id.checkBoxUseEmail, 5);
                VIEW_ID_INDEX_MAP.put(R.id.content_footer, 6);
                VIEW_ID_INDEX_MAP.put(R.id.footer_img, 7);
                VIEW_ID_INDEX_MAP.put(R.id.footer_title, 8);
        }

        /**
         * All bits stay set only until the constructor's invalidateAll replaces the value with 32.
         */
        public long dirtyFlags = -1L;

        public FragmentInstagramAddAccountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
                this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_ID_INDEX_MAP));
        }

        private FragmentInstagramAddAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
                // 3 observed fields: 0 is the loading flag, 1 the scan state flow and 2 the header
                // binding, matching onFieldChange.
                super(bindingComponent,
                                root,
                                3,
                                (AppCompatCheckBox) bindings[5],
                                (ScanningBinding2) bindings[3],
                                (ConstraintLayout) bindings[6],
                                (AppCompatImageView) bindings[7],
                                (AppCompatTextView) bindings[2],
                                (AppCompatTextView) bindings[8],
                                (AppCompatTextView) bindings[4],
                                (ConstraintLayout) bindings[0],
                                (WebView) bindings[1]);
                setContainedBinding(header);
                statusText.setTag(null);
                contentLayout.setTag(null);
                webView.setTag(null);
                root.setTag(R.id.dataBinding, this);
                invalidateAll();
        }

        @Override
        public boolean onFieldChange(int key, Object obj, int bitFlag) {
                switch (key) {
                        case 0: // model's loading flag
                                final var loadStateField = (ObservableBoolean) obj;
                                if (bitFlag == 0) {
                                        synchronized (this) {
                                                this.dirtyFlags |= 1L;
                                        }
                                        return true;
                                }
                                return false;
                        case 1: // scan state flow
                                final var loginStateFlow = (MutableStateFlow) obj;
                                if (bitFlag == 0) {
                                        synchronized (this) {
                                                this.dirtyFlags |= 2L;
                                        }
                                        return true;
                                }
                                return false;
                        case 2: // included scanning layout
                                final var headerBinding = (ScanningBinding2) obj;
                                if (bitFlag == 0) {
                                        synchronized (this) {
                                                this.dirtyFlags |= 4L;
                                        }
                                        return true;
                                }
                                return false;
                }
                return false;
        }

        @Override
        public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
                // The header observes its own sources, so it needs the same lifecycle owner to
                // receive updates.
                super.setLifecycleOwner(lifecycleOwner);
                header.setLifecycleOwner(lifecycleOwner);
        }

        @Override
        public void setScanState(@Nullable InstaScanningVm instaScanningVm) {
               this.scanState = instaScanningVm;
               synchronized (this) {
                       dirtyFlags |= 8L;
               }
               notifyPropertyChanged(45);
               requestRebind();
        }

        @Override
        public void setModel(@Nullable InstViewModel model) {
                this.model = model;
                synchronized (this) {
                        dirtyFlags |= 16L;
                }
                notifyPropertyChanged(64);
                requestRebind();
        }

        @Override
        public void executeBindings() {
                long flags;
                synchronized (this) {
                        flags = dirtyFlags;

                        this.dirtyFlags = 0L;
                }
                boolean booleanProp1; // webView visibility
                final InstaScanningVm _scanState = scanState;
                final InstViewModel _model = model;
                boolean booleanProp2; // loginView visibility

                // 42 combines bits 2, 8 and 32: the flow's value changed, a new scan state was
                // set, or a full invalidate.
                if ((flags & 42L) != 0) {
                        MutableStateFlow<InstaScanningVm.ScanState> stateFlow = null;
                        if (_scanState != null) {
                                stateFlow = _scanState.state;
                        }

                        // Re-registers slot 1, so a null flow stops collection of the previous
                        // one.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, stateFlow);
                        InstaScanningVm.ScanState result = null;
                        if (stateFlow != null) {
                                result = stateFlow.getValue();
                        }

                        // The login view shows when the state is not login. A missing state counts
                        // as not login, so the view is shown.
                        booleanProp2 = result != null ? result.isLogin() : false;
                        booleanProp2 = !booleanProp2;
                } else {
                        // Else values are never applied, because each setter below is guarded by
                        // the same mask.
                        booleanProp2 = false;
                }

                // 49 combines bits 1, 16 and 32.
                if ((flags & 49L) != 0) {
                        ObservableBoolean loading = null;
                        if (_model != null) {
                                loading = _model.loading;
                        }

                        updateRegistration(0, loading);
                        // The web view is visible only while loading is true. With no model it is
                        // hidden.
                        booleanProp1 = loading != null ? loading.get() : false;
                } else {
                        booleanProp1 = false;
                }

                if ((flags & 42L) != 0) {
                        ViewBindings.setVisible(header.rootLayout, booleanProp2);
                }

                if ((flags & 40L) != 0) {
                        header.setScanState(_scanState);
                }

                // Runs only on full invalidation, because neither the text nor the clipping
                // depends on a variable.
                if ((32L & flags) != 0) {
                        final TextView view = statusText;
                        ViewBindings.setFormattedText(view,
                                        view.getResources().getString(R.string.inst_area_add_account_footer_description),
                                        false);
                        // setClipToOutline is available from API 21.
                        if (getBuildSdkInt() >= 21) {
                                contentLayout.setClipToOutline(true);
                        }
                }

                if ((49L & flags) != 0) {
                        ViewBindings.setVisible(webView, booleanProp1);
                }

                // Runs every pass, so pending header changes apply even when no bit here is set.
                // Bit 4 feeds no mask in this method.
                executeBindingsOn(header);
        }

        @Override
        public boolean hasPendingBindings() {

                synchronized (this) {
                        if (dirtyFlags != 0) {
                                return true;
                        }
                }
                // Also pending when only the included header has work.
                if (header.hasPendingBindings()) {
                        return true;
                }
                return false;
        }

        @Override
        public void invalidateAll() {
                synchronized (this) {
                        // Replaces all bits with 32, which every mask includes. The header is
                        // invalidated too, so both recompute.
                        dirtyFlags = 32L;
                }
                header.invalidateAll();
                requestRebind();
        }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 45) {
            setScanState((InstaScanningVm) variable);
        } else if (variableId == 64) {
            setModel((InstViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public static FragmentInstagramAddAccountBinding bind(View view) {
        return (FragmentInstagramAddAccountBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_instagram_add_account);
    }
}
