package co.peldator.android.databinding;

import app.databinding.OnboardingTabsBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import app.buy.BuyViewModel;
import app.buy2.BuyConfigVM;
import app.player.ViewBindings;
import co.peldator.android.R;
import license.LicenseVm;

/**
 * Binds the prices screen to three variables: viewModel feeds the promo countdown text, licenseVm
 * the loading overlay, and buyConfig the title and subtitle. Dirty bits: 1 title, 2 promo time, 4
 * loading, 8 subtitle (observed slots 0 to 3), 16 viewModel, 32 licenseVm, 64 buyConfig, 128 full
 * invalidation.
 */
public class FragmentBuyOffer50PercBinding extends OnboardingTabsBinding {

    // View ids without bindings, mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    /**
     * Read and written only under the lock on this; executeBindings takes it and clears it.
     */
    public long dirtyFlags;

    public final AppCompatTextView promoTimeText;

    public final ConstraintLayout loadingLayout;

    static {
        // Indices 5 to 15 are looked up by id. Indices 0 to 4 come from the layout's binding tags,
        // so mapBindings needs 16 slots.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.buy_layout, 5);
        sparseIntArray.put(R.id.view, 6);
        sparseIntArray.put(R.id.btn_close, 7);
        sparseIntArray.put(R.id.lottie_animation, 8);
        sparseIntArray.put(R.id.label_limited_offer, 9);
        sparseIntArray.put(R.id.txt_refresh, 10);
        sparseIntArray.put(R.id.tab_bottom_indicator, 11);
        sparseIntArray.put(R.id.tab_pager_prices, 12);
        sparseIntArray.put(R.id.textView16, 13);
        sparseIntArray.put(R.id.pager_prices, 14);
        sparseIntArray.put(android.R.id.progress, 15);
    }

    public FragmentBuyOffer50PercBinding(DataBindingComponent component, View view) {
        // 16 must stay one more than the highest index used by sViewsWithIds and by the casts in
        // the constructor.
        this(component, view, ViewDataBinding.mapBindings(component, view, 16, null, sViewsWithIds));
    }

    private FragmentBuyOffer50PercBinding(DataBindingComponent component, View view, Object[] bindings) {
        // 4 is the observed-field count. It must cover every slot passed to
        // updateLiveDataRegistration, which here is 0 to 3.
        super(component, view, 4, (AppCompatImageView) bindings[7], (ConstraintLayout) bindings[5], (LinearLayoutCompat) bindings[9], (LottieAnimationView) bindings[8], (ViewPager2) bindings[14], (ProgressBar) bindings[15], (View) bindings[11], (TabLayout) bindings[12], (TextView) bindings[3], (TextView) bindings[13], (TextView) bindings[2], (AppCompatTextView) bindings[10], (View) bindings[6]);
        // -1 marks every bit dirty until invalidateAll below narrows it to 128.
        this.dirtyFlags = -1L;
        ((ScrollView) bindings[0]).setTag(null);
        AppCompatTextView textView = (AppCompatTextView) bindings[1];
        this.promoTimeText = textView;
        textView.setTag(null);
        ConstraintLayout layout = (ConstraintLayout) bindings[4];
        this.loadingLayout = layout;
        layout.setTag(null);
        this.descriptionView.setTag(null);
        this.titleView.setTag(null);
        // Lets code that holds only the root view find this binding.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 128 alone passes every mask in executeBindings, so
            // every view is rebound.
            this.dirtyFlags = 128L;
        }
        requestRebind();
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
        // localFieldId is the slot given to updateLiveDataRegistration: 0 title, 1 promo time, 2
        // loading, 3 subtitle. Any other slot reports no change.
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                return onChanges1_Change((LiveData<String>) object, fieldId);
            }
            if (localFieldId != 2) {
                if (localFieldId != 3) {
                    return false;
                }
                return onSubScale1_Change((LiveData<String>) object, fieldId);
            } else {
                return onPurchaseRunning_Change((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
        }
        return onTitle1_Change((LiveData<String>) object, fieldId);
    }

    private boolean onTitle1_Change(LiveData<String> sender, int fieldId) {
        // Only fieldId 0 marks the view dirty. Any other id is ignored and returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChanges1_Change(LiveData<String> sender, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onPurchaseRunning_Change(androidx.lifecycle.MutableLiveData liveSender, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onSubScale1_Change(LiveData<String> sender, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public void setTabItem(BuyConfigVM tab) {
        // The field is assigned before the flag is set, so the rebind requested below sees the new
        // object.
        this.tabItem = tab;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setPageData(BuyViewModel viewModel) {
        this.pageData = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setViewModel(LicenseVm viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        String subScaleOffer;
        String titleOffer;
        long newFlags;
        String strOfferTitle;
        int sub;
        long dirtyFlags;
        String buyTitleOffer;
        synchronized (this) {
            // Snapshot and clear under the lock. A change that arrives mid-pass sets a fresh bit
            // and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BuyViewModel viewModel = this.pageData;
        LicenseVm priceModel = this.viewModel;
        BuyConfigVM viewModeled = this.tabItem;
        int visibilityOrGone = 0;
        // 146 = 128 | 16 | 2, so the promo text refreshes on full invalidation, a new viewModel or
        // a new countdown value. Slot 1 is re-registered to whatever LiveData the current
        // viewModel returns, possibly null.
        if ((dirtyFlags & 146) != 0) {
            LiveData<String> changesOffer = viewModel != null ? viewModel.promoTimeRemaining() : null;
            updateLiveDataRegistration(1, changesOffer);
            if (changesOffer != null) {
                subScaleOffer = changesOffer.getValue();
            } else {
                subScaleOffer = null;
            }
        } else {
            subScaleOffer = null;
        }
        // 164 = 128 | 32 | 4. A null licenseVm, LiveData or value unboxes to false, so the overlay
        // gets 8 (GONE); true gives 0 (VISIBLE).
        if ((dirtyFlags & 164) != 0) {
            LiveData<Boolean> liveData = priceModel != null ? priceModel.isLoading : null;
            String buyTitleOffer2 = subScaleOffer;
            updateLiveDataRegistration(2, liveData);
            boolean isLoading = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            if ((dirtyFlags & 164) != 0) {
                if (isLoading) {
                    newFlags = dirtyFlags | 512;
                    strOfferTitle = buyTitleOffer2;
                } else {
                    newFlags = dirtyFlags | 256;
                    strOfferTitle = buyTitleOffer2;
                }
                dirtyFlags = newFlags;
            } else {
                strOfferTitle = buyTitleOffer2;
            }
            if (!isLoading) {
                visibilityOrGone = 8;
            }
            sub = visibilityOrGone;
        } else {
            sub = 0;
            strOfferTitle = subScaleOffer;
        }
        // 201 = 128 | 64 | 8 | 1 gates both lookups. 193 adds only the title bit and 200 only the
        // subtitle bit, so a title change leaves the subtitle untouched.
        if ((dirtyFlags & 201) != 0) {
            if ((dirtyFlags & 193) != 0) {
                LiveData<String> title = viewModeled != null ? viewModeled.title : null;
                updateLiveDataRegistration(0, title);
                if (title != null) {
                    titleOffer = title.getValue();
                } else {
                    titleOffer = null;
                }
            } else {
                titleOffer = null;
            }
            if ((dirtyFlags & 200) != 0) {
                LiveData<String> subtitle = viewModeled != null ? viewModeled.subtitle : null;
                updateLiveDataRegistration(3, subtitle);
                if (subtitle != null) {
                    buyTitleOffer = subtitle.getValue();
                } else {
                    buyTitleOffer = null;
                }
            } else {
                buyTitleOffer = null;
            }
        } else {
            buyTitleOffer = null;
            titleOffer = null;
        }
        // Each view is written under the same mask that computed its value. A value left null
        // outside its mask is never applied.
        if ((dirtyFlags & 146) != 0) {
            TextViewBindingAdapter.setText(this.promoTimeText, strOfferTitle);
        }
        if ((dirtyFlags & 164) != 0) {
            this.loadingLayout.setVisibility(sub);
        }
        if ((dirtyFlags & 200) != 0) {
            ViewBindings.setHtmlText(this.descriptionView, buyTitleOffer);
        }
        if ((dirtyFlags & 193) != 0) {
            ViewBindings.setHtmlText(this.titleView, titleOffer);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 9) {
            setTabItem((BuyConfigVM) variable);
        } else if (variableId == 10) {
            setPageData((BuyViewModel) variable);
        } else if (variableId == 30) {
            setViewModel((LicenseVm) variable);
        } else {
            return false;
        }
        return true;
    }

    public static FragmentBuyOffer50PercBinding bind(View view) {
        return (FragmentBuyOffer50PercBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_buy_offer_50_perc);
    }
}
