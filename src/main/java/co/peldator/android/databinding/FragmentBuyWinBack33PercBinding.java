package co.peldator.android.databinding;

import app.databinding.ProgressTabsBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import co.peldator.android.R;
import license.LicenseVm;

/**
 * Shows contentLayout only while LicenseVm.isLoading is true. The dirty bits are 1 for isLoading,
 * 2 when the view model is set and 4 for a full rebind.
 */
public class FragmentBuyWinBack33PercBinding extends ProgressTabsBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;
    public final ConstraintLayout contentLayout;

    static {
        // Slots 2 to 15 are found by id only. Slot 0 is the ScrollView root and slot 1 is the
        // content layout.
        viewIds.put(R.id.buy_layout, 2);
        viewIds.put(R.id.view, 3);
        viewIds.put(R.id.btn_close, 4);
        viewIds.put(R.id.lottie_animation, 5);
        viewIds.put(R.id.label_limited_offer, 6);
        viewIds.put(R.id.textView7, 7);
        viewIds.put(R.id.textView13, 8);
        viewIds.put(R.id.txt_refresh, 9);
        viewIds.put(R.id.tab_bottom_indicator, 10);
        viewIds.put(R.id.tab_pager_prices, 11);
        viewIds.put(R.id.textView15, 12);
        viewIds.put(R.id.textView16, 13);
        viewIds.put(R.id.pager_prices, 14);
        viewIds.put(android.R.id.progress, 15);
    }

    public FragmentBuyWinBack33PercBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 16, null, viewIds));
    }

    private FragmentBuyWinBack33PercBinding(DataBindingComponent dataBindingComponent, View root, Object[] objs) {
        super(dataBindingComponent, root, 1, (AppCompatImageView) objs[4], (ConstraintLayout) objs[2], (AppCompatTextView) objs[6], (LottieAnimationView) objs[5], (ViewPager2) objs[14], (ProgressBar) objs[15], (View) objs[10], (TabLayout) objs[11], (TextView) objs[8], (TextView) objs[12], (TextView) objs[13], (TextView) objs[7], (AppCompatTextView) objs[9], (View) objs[3]);
        this.dirtyFlags = -1L;
        ((ScrollView) objs[0]).setTag(null);
        ConstraintLayout constraint_layouts = (ConstraintLayout) objs[1];
        this.contentLayout = constraint_layouts;
        constraint_layouts.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int index, Object localFieldObject, int i) {
        boolean changed = false;
        // isLoading at slot 0 is the only observed field, which matches the local field count of 1
        // passed to super.
        if (index != 0) {
            return false;
        }
        MutableLiveData isLoading = (MutableLiveData) localFieldObject;
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setViewModel(LicenseVm viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        // Property id 30 is the same id VpnControlBinding uses for its LicenseVm.
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LicenseVm viewModel = this.viewModel;
        // Mask 7 is any of the three bits, so every change reevaluates the one visibility.
        long loadingMask = j & 7L;
        int i = 0;
        if (loadingMask != 0L) {
            Boolean noValue = null;
            LiveData isLoading;
            if (viewModel != null) {
                isLoading = viewModel.isLoading;
            } else {
                isLoading = null;
            }
            updateLiveDataRegistration(0, isLoading);
            // A missing view model, LiveData or value counts as not loading.
            boolean safeUnbox = ViewDataBinding.safeUnbox(isLoading != null ? (Boolean) isLoading.getValue() : noValue);
            if (loadingMask != 0L) {
                // These branch bits are recorded but never tested later in this method.
                j |= safeUnbox ? 16L : 8L;
            }
            // For example, isLoading true gives VISIBLE (0), while false or null gives GONE (8).
            if (!safeUnbox) {
                i = 8;
            }
        }
        if ((j & 7L) != 0L) {
            this.contentLayout.setVisibility(i);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone passes mask 7, so a full rebind applies the visibility.
            this.dirtyFlags = 4L;
        }
        requestRebind();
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

    public static FragmentBuyWinBack33PercBinding bind(View view) {
        return (FragmentBuyWinBack33PercBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_buy_win_back_33_perc);
    }
}
