package co.peldator.android.databinding;

import app.databinding.OnboardingTabsBinding2;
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
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import license.LicenseVm;

/**
 * Binds the buy-prices layout and observes one LiveData, the view model's isLoading; the 1 passed
 * to super is that observed-field count.
 */
public class FragmentBuyWinBack7DaysBinding extends OnboardingTabsBinding2 {

    /**
     * Maps view ids to slots in the array that mapBindings fills. Slot 0 is the root and slot 1 is
     * the container; both are found by tag, not by id.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final ConstraintLayout container;
    /**
     * Bit 1 means isLoading changed, bit 2 means viewModel was set, and bit 4 means a full rebind.
     * Mask 7 tests all three.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds.put(co.peldator.android.R.id.buy_layout, 2);
        viewIds.put(co.peldator.android.R.id.view, 3);
        viewIds.put(co.peldator.android.R.id.btn_close, 4);
        viewIds.put(co.peldator.android.R.id.lottie_animation, 5);
        viewIds.put(co.peldator.android.R.id.label_limited_offer, 6);
        viewIds.put(co.peldator.android.R.id.textView7, 7);
        viewIds.put(co.peldator.android.R.id.textView13, 8);
        viewIds.put(co.peldator.android.R.id.txt_refresh, 9);
        viewIds.put(co.peldator.android.R.id.tab_bottom_indicator, 10);
        viewIds.put(co.peldator.android.R.id.tab_pager_prices, 11);
        viewIds.put(co.peldator.android.R.id.textView15, 12);
        viewIds.put(co.peldator.android.R.id.textView16, 13);
        viewIds.put(co.peldator.android.R.id.pager_prices, 14);

        // This view uses the platform android.R.id.progress rather than an app id.
        viewIds.put(android.R.id.progress, 15);

    }

    public FragmentBuyWinBack7DaysBinding(DataBindingComponent component, View view) {
        // The 16 is the slot count and must exceed the highest slot in viewIds, which is 15.
        this(component, view, ViewDataBinding.mapBindings(component, view, 16, null, viewIds));
    }

    private FragmentBuyWinBack7DaysBinding(DataBindingComponent component, View view,
                             Object[] objArr) {
        // Each cast index must match the slot that viewIds or the tags assign. A wrong index fails
        // with ClassCastException or binds the wrong view.
        super(component, view, 1, (AppCompatImageView) objArr[4], (ConstraintLayout) objArr[2], (AppCompatTextView) objArr[6], (LottieAnimationView) objArr[5], (ViewPager2) objArr[14], (ProgressBar) objArr[15], (View) objArr[10], (TabLayout) objArr[11], (TextView) objArr[8], (TextView) objArr[12], (TextView) objArr[13], (TextView) objArr[7], (AppCompatTextView) objArr[9], (View) objArr[3]);

        ((ScrollView) objArr[0]).setTag(null);
        this.container = (ConstraintLayout) objArr[1];
        this.container.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        view.setTag(co.peldator.android.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Only field 0, the isLoading LiveData, is observed. Other ids are not handled here.
        if (i != 0) {
            return false;
        }
        androidx.lifecycle.MutableLiveData l = (androidx.lifecycle.MutableLiveData) obj;
        if (i2 != 0) {
            return false;
        }
        // Setting bit 1 makes the next executeBindings re-read isLoading.
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setViewModel(LicenseVm viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        int otherwiseNull;
        // The flags are copied and cleared under the lock. A change that arrives during binding
        // sets fresh bits and is bound on a later pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LicenseVm licenseVM = this.viewModel;
        int visibility = 0;

        if ((j & 7) != 0) {
            LiveData loading = licenseVM != null ? licenseVM.isLoading : null;
            // Re-registering moves the observer to the current view model's LiveData. A null view
            // model leaves slot 0 with no source.
            updateLiveDataRegistration(0, loading);
            // A null LiveData or a null value unboxes to false.
            boolean safeUnbox = ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.getValue() : null);

            if ((j & 7) != 0) {
                j = safeUnbox ? j | 16 : j | 8;
            }
            // Loading true shows the container; false or unknown sets it to GONE.
            otherwiseNull = safeUnbox ? 0 : View.GONE;
        } else {
            otherwiseNull = 0;
        }
        if ((j & 7) != 0) {
            visibility = otherwiseNull;
        }
        if ((j & 7) != 0) {
            this.container.setVisibility(visibility);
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
            // Assigned rather than OR-ed, because bit 4 alone forces every expression under mask
            // 7.
            this.dirtyFlags = 4;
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

    public static FragmentBuyWinBack7DaysBinding bind(View view) {
        return (FragmentBuyWinBack7DaysBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_buy_win_back_7_days);
    }
}
