package co.peldator.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import app.databinding.IdentityMonitorBinding;
import app.player.ViewBindings;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.baseAdapters.BR;

import app.breach.model.BreachItem;
import co.peldator.android.R;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgViewModel;

/**
 * Shows the result for the view model's selected breach item. Four buttons split into two pairs by
 * leak state, plus an image, a plain title and an HTML description.
 */
public class FragmentIdtgScanResultBinding extends IdentityMonitorBinding {
    //region Vars-and-bindings
        // Dirty flag bits: 0x1 selectedItem changed, 0x2 view model set, 0x4 invalidate all
        public long mDirtyFlags = -1L;
    //endregion
    //region Constructor-and-class-instantiation
        public static final SparseIntArray viewIdMap = new SparseIntArray();

        static {
            // Slots 8 and 9 are looked up by id. The constructor reads slots 0 to 9, matching the
            // count of 10 passed to mapBindings.
            viewIdMap.put(R.id.btnPopBack, 8);
            viewIdMap.put(R.id.constraintLayout, 9);
        }

        public FragmentIdtgScanResultBinding(DataBindingComponent bindingComponent, View root) {
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdMap));
        }

        private FragmentIdtgScanResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // One local field: the selectedItem observable, registered as id 0 in executeBindings.
            super(bindingComponent, root, 1
            , (AppCompatButton) bindings[6]
            , (AppCompatButton) bindings[5]
            , (AppCompatButton) bindings[4]
            , (AppCompatButton) bindings[7]
            , (ImageView) bindings[8]
            , (ConstraintLayout) bindings[9]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            );
            this.firstButton.setTag(null);
            this.secondButton.setTag(null);
            this.thirdButton.setTag(null);
            this.fourthButton.setTag(null);
            this.imageView.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            this.titleText.setTag(null);
            this.descriptionText.setTag(null);
            root.setTag(R.id.dataBinding, this);
            // invalidateAll sets 0x4, which lies in the 0x7 mask, so the first pass runs the full
            // view-model path even before setViewModel.
            invalidateAll();
        }
    //endregion
    //region Getters-setters
        @Override
        public void setViewModel(IdtgViewModel IdtgViewModel) {
            // The field is stored before the flag is raised, so the scheduled rebind reads the new
            // view model.
            this.viewModel = IdtgViewModel;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }

            notifyPropertyChanged(64);
            requestRebind();
        }
    //endregion
    //region Lifecycle-callbacks
        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            boolean fieldFoundAndChanged = false;
            // Only local field 0 (selectedItem) is observed, and only fieldId 0 marks it dirty.
            // Other property ids are ignored.
            if (localFieldId != 0) {
                return false;
            }
            if (fieldId == BR._all) {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                    fieldFoundAndChanged = true;
                }
            }
            return fieldFoundAndChanged;
        }

        @Override
        public void executeBindings() {
            long dirtyFlags;
            synchronized (this) {
                // Flags are copied and cleared under the lock. A change that arrives mid-bind sets
                // fresh bits and gets another pass instead of being lost.
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0L;
            }
            IdtgViewModel iDtgViewModel = this.viewModel;
            // 0x7 covers an item change, a new view model, or invalidate-all. Any of these
            // recomputes everything derived from the selected item.
            long viewModelFlags = dirtyFlags & 0x7L;
            BreachItem selectedItemValue;
            boolean hasLeaks;
            Drawable drawable;
            boolean hasNoLeaks;
            if (viewModelFlags != 0L) {
                ObservableField<BreachItem> selectedItem;
                if (iDtgViewModel != null) {
                    selectedItem = iDtgViewModel.selectedItem;
                } else {
                    selectedItem = null;
                }
                // Registers even when null, so an observable from a previous view model is no
                // longer tracked.
                updateRegistration(0, selectedItem);
                if (selectedItem != null) {
                    selectedItemValue = selectedItem.get();
                } else {
                    selectedItemValue = null;
                }
                if (selectedItemValue != null) {
                    hasNoLeaks = selectedItemValue.leakCount == 0;
                } else {
                    // A missing view model or item counts as having leaks. That shows buttons
                    // three and four, the not-ok image, a title with count 0 and a subtitle built
                    // from a null email.
                    hasNoLeaks = false;
                }
                if (viewModelFlags != 0L) {
                    if (hasNoLeaks) {
                        // These derived bits pick which strings get built below. For example, a
                        // clean item adds 0x10, so only the no-leaks subtitle is formatted.
                        dirtyFlags |= 0x10L | 0x40L | 0x100L;
                    } else {
                        dirtyFlags |= 0x8L | 0x20L | 0x80L;
                    }
                }
                hasLeaks = !hasNoLeaks;
                drawable = AppCompatResources.getDrawable(this.imageView.getContext(),
                        hasNoLeaks ? R.drawable.img_scan_res_ok : R.drawable.img_scan_res_not_ok);
            } else {
                hasNoLeaks = false;
                hasLeaks = false;
                selectedItemValue = null;
                drawable = null;
            }
            String leaksFoundTitle;
            if ((dirtyFlags & 0x20L) != 0L) {
                // A null item gives a count of 0 in the leaks-found title.
                int leakCount = selectedItemValue != null ? selectedItemValue.leakCount : 0;
                leaksFoundTitle = this.titleText.getResources()
                        .getString(R.string.idtg_addEmail_screen_leaksFound_title_android, Integer.valueOf(leakCount));
            } else {
                leaksFoundTitle = null;
            }
            String noLeaksSubtitle;
            String leaksFoundSubtitle;
            // 0x18 is 0x8 | 0x10, so the email is read whenever either subtitle is needed.
            if ((dirtyFlags & 0x18L) != 0L) {
                String email;
                if (selectedItemValue != null) {
                    email = selectedItemValue.email;
                } else {
                    email = null;
                }
                noLeaksSubtitle = (dirtyFlags & 0x10L) != 0L
                        ? this.descriptionText.getResources().getString(R.string.idtg_addEmail_screen_noLeaks_subtitle, email)
                        : null;
                leaksFoundSubtitle = (dirtyFlags & 0x8L) != 0L
                        ? this.descriptionText.getResources().getString(R.string.idtg_addEmail_screen_leaksFound_subtitle, email)
                        : null;
            } else {
                leaksFoundSubtitle = null;
                noLeaksSubtitle = null;
            }
            long bindFlags = dirtyFlags & 0x7L;
            String title;
            String description;
            if (bindFlags != 0L) {
                // Only the subtitle matching hasNoLeaks was built. The other one is still null and
                // is discarded here.
                description = hasNoLeaks ? noLeaksSubtitle : leaksFoundSubtitle;
                title = hasNoLeaks
                        ? this.titleText.getResources().getString(R.string.idtg_addEmail_screen_noLeaks_title_android)
                        : leaksFoundTitle;
            } else {
                title = null;
                description = null;
            }
            if (bindFlags != 0L) {
                // Buttons one and two get hasNoLeaks, and three and four get its opposite, so each
                // pair shows for one result only.
                ViewBindings.setVisible(this.firstButton, hasNoLeaks);
                ViewBindings.setVisible(this.secondButton, hasNoLeaks);
                ViewBindings.setVisible(this.thirdButton, hasLeaks);
                ViewBindings.setVisible(this.fourthButton, hasLeaks);
                this.imageView.setImageDrawable(drawable);
                TextViewBindingAdapter.setText(this.titleText, title);
                // The description goes through setHtmlText, so subtitle strings may carry markup.
                // The title is set as plain text.
                ViewBindings.setHtmlText(this.descriptionText, description);
            }
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized (this) {
                if (this.mDirtyFlags != 0L) {
                    return true;
                }
                return false;
            }
        }

        @Override
        public void invalidateAll() {
            synchronized (this) {
                // 4 is the invalidate-all bit. It falls inside 0x7, so the whole view-model path
                // runs.
                this.mDirtyFlags = 4L;
            }

            requestRebind();
        }
    //endregion

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 64) {
            setViewModel((IdtgViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public static FragmentIdtgScanResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, co.peldator.android.R.layout.fragment_idtg_scan_result, root, attachToRoot, null);
    }
}
