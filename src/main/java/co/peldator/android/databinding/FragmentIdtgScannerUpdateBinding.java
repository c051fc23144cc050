package co.peldator.android.databinding;

import app.databinding.BaseFeatureBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import feature.BackgroundColorFunction;
import feature.BadgeTextFunction;
import feature.FeatureViewModel;
import feature.HintTextFunction;
import feature.SaveTextFunction;
import feature.SecondaryTextFunction;

/**
 * Dirty bits: 1 badge, 2 hint, 4 save, 8 background colour, 16 secondary text, 32 viewModel set,
 * 64 invalidateAll. Bits 1 to 16 are the LiveData registrations with ids 0 to 4.
 */
public class FragmentIdtgScannerUpdateBinding extends BaseFeatureBinding {

    public static final SparseIntArray viewIds;
    public final ConstraintLayout root;
    public long dirtyFlags;

    public FragmentIdtgScannerUpdateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIds));
    }

    FragmentIdtgScannerUpdateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData registrations. It must cover every id passed to
        // updateLiveDataRegistration.
        super(bindingComponent, root, 5,
                (androidx.appcompat.widget.AppCompatTextView) bindings[8],
                (androidx.appcompat.widget.AppCompatTextView) bindings[7],
                (androidx.appcompat.widget.AppCompatTextView) bindings[9],
                (androidx.appcompat.widget.AppCompatTextView) bindings[3],
                (androidx.appcompat.widget.AppCompatButton) bindings[10],
                (androidx.appcompat.widget.AppCompatButton) bindings[4],
                (android.widget.ImageView) bindings[6],
                (androidx.appcompat.widget.AppCompatTextView) bindings[1],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2],
                (androidx.appcompat.widget.AppCompatTextView) bindings[5]);
        this.dirtyFlags = -1L;
        this.saveText.setTag(null);
        this.titleText.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.badgeText.setTag(null);
        this.hintText.setTag(null);
        // Lets this binding be looked up later from its root view.
        root.setTag(co.peldator.android.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int rowID, Object object, int i2) {
        // The rowID cases must match the ids used with updateLiveDataRegistration in
        // executeBindings. A mismatch marks the wrong text dirty.
        switch (rowID) {
            case 0:
                return onChangeBadgeText((LiveData) object, i2);
            case 1:
                return this.onChangeHintText((LiveData) object, i2);
            case 2:
                return this.onChangeSaveText((LiveData) object, i2);
            case 3:
                return this.onChangeBackgroundColor((LiveData) object, i2);
            case 4:
                return this.onChangeSecondaryText((LiveData) object, i2);
        }
        return false;
    }

    private boolean onChangeBadgeText(LiveData<String> liveData, int i2) {
        // Only field id 0 marks the value dirty. Any other id returns false, and no rebind is
        // requested.
        switch (i2) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeHintText(LiveData<String> liveData, int i2) {
        switch (i2) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeSaveText(LiveData<String> liveData, int i2) {
        switch (i2) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeBackgroundColor(LiveData<Integer> liveData, int i2) {
        switch (i2) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeSecondaryText(LiveData<String> liveData, int i2) {
        switch (i2) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 16L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setViewModel(FeatureViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 32 is part of every per-view mask, so a new view model re-derives all five
            // values.
            this.dirtyFlags |= 32L;
        }
        notifyPropertyChanged(64);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Take the flags and clear them under the lock. A change that arrives during this pass
            // sets bits for the next pass and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FeatureViewModel viewModel = this.viewModel;
        String secondaryTextValue = null;
        Integer backgroundColor = null;
        String badgeTextValue;
        String hintTextValue;
        String saveTextValue;
        // 127 is all seven bits. When none is set, every value stays null and no view is touched.
        if ((dirtyFlags & 127) != 0) {
            // 97 is 64|32|1: recompute the badge on full invalidation, a new view model, or a
            // badge LiveData change. The masks below follow the same pattern with bits 2, 4, 8 and
            // 16.
            if ((dirtyFlags & 97) != 0) {
                LiveData badgeTextData;
                if (viewModel != null) {
                    // A new mapped LiveData is built from viewModel.state on every pass that
                    // reaches here.
                    badgeTextData = androidx.lifecycle.Transformations.map(viewModel.state, new BadgeTextFunction<>(viewModel));
                } else {
                    badgeTextData = null;
                }
                // Registering under the same id replaces the previous observation. Passing null,
                // when there is no view model, stops observing.
                this.updateLiveDataRegistration(0, badgeTextData);
                if (badgeTextData != null) {
                    badgeTextValue = (String) badgeTextData.getValue();
                } else {
                    badgeTextValue = null;
                }
            } else {
                badgeTextValue = null;
            }
            if ((dirtyFlags & 98) != 0) {
                LiveData hintTextData;
                if (viewModel != null) {
                    hintTextData = androidx.lifecycle.Transformations.map(viewModel.state, new HintTextFunction<>(viewModel));
                } else {
                    hintTextData = null;
                }
                this.updateLiveDataRegistration(1, hintTextData);
                if (hintTextData != null) {
                    hintTextValue = (String) hintTextData.getValue();
                } else {
                    hintTextValue = null;
                }
            } else {
                hintTextValue = null;
            }
            if ((dirtyFlags & 100) != 0) {
                LiveData saveTextData;
                if (viewModel != null) {
                    saveTextData = androidx.lifecycle.Transformations.map(viewModel.state, new SaveTextFunction<>(viewModel));
                } else {
                    saveTextData = null;
                }
                this.updateLiveDataRegistration(2, saveTextData);
                if (saveTextData != null) {
                    saveTextValue = (String) saveTextData.getValue();
                } else {
                    saveTextValue = null;
                }
            } else {
                saveTextValue = null;
            }
            // 104 is 64|32|8.
            if ((dirtyFlags & 104) != 0) {
                LiveData backgroundColorData;
                if (viewModel != null) {
                    backgroundColorData = androidx.lifecycle.Transformations.map(viewModel.state,
                            new BackgroundColorFunction<>(viewModel));
                } else {
                    backgroundColorData = null;
                }
                this.updateLiveDataRegistration(3, backgroundColorData);
                if (backgroundColorData != null) {
                    backgroundColor = (Integer) backgroundColorData.getValue();
                } else {
                    backgroundColor = null;
                }
            } else {
                backgroundColor = null;
            }
            // 112 is 64|32|16. secondaryTextValue stays null when the LiveData is null or the bit
            // is clear.
            if ((dirtyFlags & 112) != 0) {
                LiveData secondaryTextData;
                if (viewModel != null) {
                    secondaryTextData = androidx.lifecycle.Transformations.map(viewModel.state,
                            new SecondaryTextFunction<>(viewModel));
                } else {
                    secondaryTextData = null;
                }
                this.updateLiveDataRegistration(4, secondaryTextData);
                if (secondaryTextData != null) {
                    secondaryTextValue = (String) secondaryTextData.getValue();
                }
            }
        } else {
            secondaryTextValue = null;
            badgeTextValue = null;
            saveTextValue = null;
            hintTextValue = null;
        }
        // Views are written only when their own mask matches, so an unchanged value is never
        // reapplied.
        if ((dirtyFlags & 100) != 0) {
            TextViewBindingAdapter.setText(this.saveText, saveTextValue);
        }
        if ((dirtyFlags & 112) != 0) {
            TextViewBindingAdapter.setText(this.titleText, secondaryTextValue);
        }
        if ((dirtyFlags & 104) != 0) {
            // A null colour leaves the current background as it is, not cleared.
            if (backgroundColor != null) {
                this.root.setBackgroundColor(backgroundColor);
            }
        }
        if ((dirtyFlags & 97) != 0) {
            TextViewBindingAdapter.setText(this.badgeText, badgeTextValue);
        }
        if ((dirtyFlags & 98) != 0) {
            TextViewBindingAdapter.setText(this.hintText, hintTextValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 alone is enough, because every per-view mask includes it.
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(co.peldator.android.R.id.text3, 5);
        viewIds.put(co.peldator.android.R.id.lottie_animation, 6);
        viewIds.put(co.peldator.android.R.id.appCompatTextView30, 7);
        viewIds.put(co.peldator.android.R.id.appCompatTextView29, 8);
        viewIds.put(co.peldator.android.R.id.appCompatTextView31, 9);
        viewIds.put(co.peldator.android.R.id.btnNotNow, 10);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 64) {
            setViewModel((FeatureViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public static FragmentIdtgScannerUpdateBinding bind(View view) {
        return (FragmentIdtgScannerUpdateBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_idtg_scanner_update);
    }
}
