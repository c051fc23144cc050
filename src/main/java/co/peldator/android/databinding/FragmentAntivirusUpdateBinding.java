package co.peldator.android.databinding;

import app.databinding.ExpiryBindingBase;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;

import license.LicenseVm;

/**
 * Shows scan or buy texts depending on whether the license is expired. Bit 0x1 means the expiry
 * LiveData changed, 0x2 a new view model and 0x4 a full invalidation.
 */
public class FragmentAntivirusUpdateBinding extends ExpiryBindingBase {

    public long dirtyFlags = -1;

    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        // Views without expressions fill slots 3 to 9 of the 10-slot array.
        viewIdIndex.put(co.peldator.android.R.id.text3, 3);
        viewIdIndex.put(co.peldator.android.R.id.text1, 4);
        viewIdIndex.put(co.peldator.android.R.id.lottie_animation, 5);
        viewIdIndex.put(co.peldator.android.R.id.appCompatTextView30, 6);
        viewIdIndex.put(co.peldator.android.R.id.appCompatTextView29, 7);
        viewIdIndex.put(co.peldator.android.R.id.appCompatTextView31, 8);
        viewIdIndex.put(co.peldator.android.R.id.btnNotNow, 9);
    }

    private static Object[] views(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        return mapBindings(bindingComponent, root, 10, null,
            viewIdIndex);
    }

    public FragmentAntivirusUpdateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, views(bindingComponent, root));
    }

    private FragmentAntivirusUpdateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A count of 1 covers isExpiredLive, observed as local field 0.
        super(bindingComponent, root, 1,
            (AppCompatTextView) bindings[7],
            (AppCompatTextView) bindings[6],
            (AppCompatTextView) bindings[8],
            (AppCompatButton) bindings[9],
            (AppCompatButton) bindings[2],
            (LottieAnimationView) bindings[5],
            (AppCompatTextView) bindings[4],
            (AppCompatTextView) bindings[1],
            (AppCompatTextView) bindings[3]);
        this.secondaryButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.footerView.setTag(null);
        root.setTag(co.peldator.android.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsExpiredLive((LiveData<?>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsExpiredLive(LiveData<?> viewModelIsExpiredLive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(LicenseVm viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LicenseVm viewModelValue = mViewModel;
        long modelDirty = dirtyFlags & 0x7L;
        Boolean missingValue = null;
        String buttonText = null;
        String subtitleText;
        if (modelDirty != 0) {
            LiveData<Boolean> isExpiredLive;
            if (viewModelValue != null) {
                isExpiredLive = viewModelValue.isExpiredLive;
            } else {
                isExpiredLive = null;
            }
            // This registers again on every pass, so a new view model moves observation to its
            // LiveData. A null model stops observing.
            updateLiveDataRegistration(0, isExpiredLive);
            // A null model, a null LiveData or a null value all unbox to false, so an unknown
            // expiry shows the scan texts.
            boolean isExpired = ViewDataBinding.safeUnbox(isExpiredLive != null ? isExpiredLive.getValue() : missingValue);
            if (modelDirty != 0) {
                if (isExpired) {
                    dirtyFlags = dirtyFlags | 0x10L | 0x40L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8L | 0x20L;
                }
            }
            // Expired gives the buy button text and buy subtitle. Not expired gives the scan
            // versions.
            buttonText = secondaryButton.getResources()
                    .getString(isExpired ? co.peldator.android.R.string.antivirus_update_top_button_buy
                    : co.peldator.android.R.string.antivirus_update_top_button_scan);
            Resources resources;
            int subtitleRes;
            if (isExpired) {
                resources = footerView.getResources();
                subtitleRes = co.peldator.android.R.string.antivirus_update_subtitle_buy;
            } else {
                resources = footerView.getResources();
                subtitleRes = co.peldator.android.R.string.antivirus_update_subtitle_scan;
            }
            subtitleText = resources.getString(subtitleRes);
        } else {
            subtitleText = null;
        }
        // Both texts are written when any of the three bits is set.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryButton, buttonText);
            TextViewBindingAdapter.setText(this.footerView, subtitleText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 30) {
            setViewModel((LicenseVm) variable);
        } else {
            return false;
        }
        return true;
    }

    public static FragmentAntivirusUpdateBinding bind(View view) {
        return (FragmentAntivirusUpdateBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_antivirus_update);
    }
}
