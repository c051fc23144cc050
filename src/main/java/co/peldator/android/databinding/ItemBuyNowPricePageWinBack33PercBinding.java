package co.peldator.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import app.databinding.HeaderBindingBase;
import app.databinding.SplitContainerBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.buy.BuyNowPricingFragment;
import app.buy.ItemForPurchaseUiDetails;
import co.peldator.android.R;

/**
 * Passes a WinBackPrices item to two included item layouts. Bit 1 marks a new item and bit 2 a
 * full invalidation.
 */
public class ItemBuyNowPricePageWinBack33PercBinding extends SplitContainerBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public final app.databinding.DetailsBinding2 buyNowAnnuallyItem;
    public final HeaderBindingBase buyNowMonthlyItem;
    public long mDirtyFlags;

    static {
        // The included layouts sit inside views 1 and 2 and are stored at indices 3 and 4 of the
        // mapped array.
        sIncludes.setIncludes(1, new String[]{"layout_buy_now_item_win_back_annually_33_perc"}, new int[]{3}, new int[]{R.layout.layout_buy_now_item_win_back_annually_33_perc});
        sIncludes.setIncludes(2, new String[]{"layout_buy_now_item_win_back_monthly_33_perc"}, new int[]{4}, new int[]{R.layout.layout_buy_now_item_win_back_monthly_33_perc});
    }

    public ItemBuyNowPricePageWinBack33PercBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, null));
    }

    private ItemBuyNowPricePageWinBack33PercBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (android.widget.FrameLayout) views[2], (android.widget.FrameLayout) views[1]);
        mDirtyFlags = -1L;

        dedupFirstGroup.setTag(null);
        dedupSecondGroup.setTag(null);
        ((LinearLayout) views[0]).setTag(null);
        buyNowAnnuallyItem = (app.databinding.DetailsBinding2) views[3];
        if (buyNowAnnuallyItem != null) {
            setContainedBinding(buyNowAnnuallyItem);
        }
        buyNowMonthlyItem = (app.databinding.HeaderBindingBase) views[4];
        if (buyNowMonthlyItem != null) {
            setContainedBinding(buyNowMonthlyItem);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setItem(BuyNowPricingFragment.WinBackPrices winBackPrices) {
        this.item = winBackPrices;
        synchronized (this) {
            this.mDirtyFlags = (mDirtyFlags | 1);
        }
        notifyPropertyChanged(37);
        requestRebind();

    }

    @Override
    public void executeBindings() {
        long flags = 0L;
        ItemForPurchaseUiDetails annualItem;
        ItemForPurchaseUiDetails monthlyItem;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BuyNowPricingFragment.WinBackPrices winBackPrices = this.item;
        annualItem = null;
        monthlyItem = null;
        // A null item leaves both children bound to null.
        if (((flags & 3L) != 0) && (winBackPrices != null)) {
            annualItem = winBackPrices.getAnnuallyItem();
            monthlyItem = winBackPrices.getMonthlyItem();
        }
        if ((flags & 3) != 0) {
            buyNowAnnuallyItem.setViewModel(annualItem);
            buyNowMonthlyItem.setModel(monthlyItem);
        }
        // Runs on every pass, even when this binding has no flags of its own, so changes queued in
        // the children are flushed along with it.
        executeBindingsOn(buyNowAnnuallyItem);
        executeBindingsOn(buyNowMonthlyItem);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, because executeBindings flushes
        // both children.
        if (buyNowAnnuallyItem.hasPendingBindings()) {
            return true;
        }
        if (buyNowMonthlyItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // The children are invalidated too, so a full rebind reaches the included layouts.
        buyNowAnnuallyItem.invalidateAll();
        buyNowMonthlyItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int position, Object object, int field) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 37) {
            setItem((BuyNowPricingFragment.WinBackPrices) variable);
        } else {
            return false;
        }
        return true;
    }

    public static ItemBuyNowPricePageWinBack33PercBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, co.peldator.android.R.layout.item_buy_now_price_page_win_back_33_perc, root, attachToRoot, null);
    }
}
