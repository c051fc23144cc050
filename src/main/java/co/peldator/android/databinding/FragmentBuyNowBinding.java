package co.peldator.android.databinding;

import app.databinding.PagerBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import me.relex.circleindicator.CircleIndicator3;

import app.buy.BuyViewModel;
import license.LicenseVm;
import co.peldator.android.R;

/**
 * Binds a LicenseVm pager model. Bit 0x1 tracks isLoading, 0x2 tracks isActiveSubscription, 0x8
 * the model itself and 0x10 a full rebind.
 */
public class FragmentBuyNowBinding extends PagerBinding {

    /**
     * These views have ids but no expressions and fill slots 5 to 15. Slots 0 to 4 are the tagged
     * views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guideline30, 5);
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.pager_benefits, 7);
        sViewsWithIds.put(R.id.indicator, 8);
        sViewsWithIds.put(R.id.tab_bottom_indicator, 9);
        sViewsWithIds.put(R.id.tab_pager_prices, 10);
        sViewsWithIds.put(R.id.container_text_logos, 11);
        sViewsWithIds.put(R.id.text_logos, 12);
        sViewsWithIds.put(R.id.pager_prices, 13);
        sViewsWithIds.put(R.id.txt_refresh, 14);
        sViewsWithIds.put(android.R.id.progress, 15);
    }

    public long dirtyFlags = -1L;
    public final ConstraintLayout mboundView4;

    public FragmentBuyNowBinding(DataBindingComponent bindingComponent, View root) {
        // 16 slots: five tagged views plus eleven id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private FragmentBuyNowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: isLoading in slot 0 and isActiveSubscription in slot 1.
        super(bindingComponent, root, 2, (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[1],
                (AppCompatImageView) bindings[3], (ConstraintLayout) bindings[0], (LinearLayout) bindings[11],
                (Guideline) bindings[5], (ConstraintLayout) bindings[6], (CircleIndicator3) bindings[8],
                (ViewPager2) bindings[7], (ViewPager2) bindings[13], (ProgressBar) bindings[15], (View) bindings[9],
                (TabLayout) bindings[10], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[14]);
        this.titleView.setTag(null);
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.logoView.setTag(null);
        // Slot 4 is held here rather than in the superclass; its visibility follows isLoading.
        this.mboundView4 = (ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in both masks used below, 0x19 = 0x10|0x8|0x1 and 0x1a = 0x10|0x8|0x2, so a
            // full rebind refreshes every visibility.
            dirtyFlags = 0x10L;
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

    /**
     * Setting a view model sets no flag and requests no rebind.
     */
    @Override
    public void setViewModel(BuyViewModel ViewModel) {
    }

    @Override
    public void setPagerModel(LicenseVm PagerModel) {
        // 0x8 is in both masks, so a new pager model registers both LiveData fields again.
        this.pagerModel = PagerModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateLiveDataRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0: {
                return onChangePagerModelIsLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 1: {
                return onChangePagerModelIsActiveSubscription((LiveData) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangePagerModelIsLoading(androidx.lifecycle.MutableLiveData PagerModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePagerModelIsActiveSubscription(LiveData PagerModelIsActiveSubscription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change arriving during the rebind
        // sets new bits for another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LicenseVm pagerModel = this.pagerModel;
        // Initialized because only the isActiveSubscription branch assigns it. It is read only
        // under 0x1a, where that branch has run.
        int subscriptionVisibility = 0;
        int loadingVisibility;
        int noSubscriptionVisibility;

        // 0x1b is the union of the two masks 0x19 and 0x1a.
        if ((dirtyFlags & 0x1bL) != 0L) {
            long loadingDirty = dirtyFlags & 0x19L;
            if (loadingDirty != 0L) {
                // A null model unregisters slot 0 and unboxes to false, which leaves the slot-4
                // container GONE.
                LiveData viewModelIsLoading = pagerModel != null ? pagerModel.isLoading : null;
                updateLiveDataRegistration(0, viewModelIsLoading);
                boolean viewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(
                        viewModelIsLoading != null ? (Boolean) viewModelIsLoading.getValue() : null);
                if (loadingDirty != 0L) {
                    dirtyFlags |= viewModelIsLoadingGetValue ? 0x100L : 0x80L;
                }
                loadingVisibility = viewModelIsLoadingGetValue ? View.VISIBLE : View.GONE;
            } else {
                // The setter for this value uses the same 0x19 mask, so this placeholder is never
                // applied.
                loadingVisibility = 0;
            }

            long activeDirty = dirtyFlags & 0x1aL;
            if (activeDirty != 0L) {
                LiveData<Boolean> viewModelIsActiveSubscription = pagerModel != null ? pagerModel.isActiveSubscription : null;
                updateLiveDataRegistration(1, viewModelIsActiveSubscription);
                // A missing value unboxes to false and is treated as no active subscription.
                boolean viewModelIsActiveSubscriptionGetValue = ViewDataBinding.safeUnbox(
                        viewModelIsActiveSubscription != null ? viewModelIsActiveSubscription.getValue() : null);
                if (activeDirty != 0L) {
                    dirtyFlags |= viewModelIsActiveSubscriptionGetValue ? 0x400L : 0x200L;
                }
                boolean notActive = !viewModelIsActiveSubscriptionGetValue;
                if ((dirtyFlags & 0x1aL) != 0L) {
                    dirtyFlags |= notActive ? 0x40L : 0x20L;
                }
                // hidden while a subscription is active
                subscriptionVisibility = viewModelIsActiveSubscriptionGetValue ? View.GONE : View.VISIBLE;
                // hidden while no subscription is active
                noSubscriptionVisibility = notActive ? View.GONE : View.VISIBLE;
            } else {
                // This is a placeholder; the setters are guarded by the same masks that skipped
                // the computation.
                noSubscriptionVisibility = 0;
            }
        } else {
            noSubscriptionVisibility = 0;
            loadingVisibility = 0;
        }

        // Worked case: when active is true, titleView and logoView get GONE and iconView gets
        // VISIBLE. When active is false or missing, the two results swap.
        if ((dirtyFlags & 0x1aL) != 0L) {
            this.titleView.setVisibility(subscriptionVisibility);
            this.logoView.setVisibility(subscriptionVisibility);
            this.iconView.setVisibility(noSubscriptionVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            this.mboundView4.setVisibility(loadingVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 30) {
            setPagerModel((LicenseVm) variable);
        } else {
            return false;
        }
        return true;
    }

    public static FragmentBuyNowBinding bind(View view) {
        return (FragmentBuyNowBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_buy_now);
    }
}
