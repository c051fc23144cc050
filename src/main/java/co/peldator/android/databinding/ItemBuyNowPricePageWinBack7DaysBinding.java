package co.peldator.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import app.databinding.DetailsBinding;
import app.databinding.FrameContainerBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.buy.BuyNowPricingFragment;
import app.buy.ItemForPurchaseUiDetails;
import co.peldator.android.R;

/**
 * Container holding two included win-back item layouts. Dirty bits: 1 = winBackPrices changed, 2 =
 * full rebind.
 */
public class ItemBuyNowPricePageWinBack7DaysBinding extends FrameContainerBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        // 5 slots. The containers at slots 1 and 2 each include the same item layout, and those
        // includes are bound into slots 3 and 4.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(1, new String[]{"layout_buy_now_item_win_back_7_days"}, new int[]{3},
                new int[]{R.layout.layout_buy_now_item_win_back_7_days});
        includedLayouts.setIncludes(2, new String[]{"layout_buy_now_item_win_back_7_days"}, new int[]{4},
                new int[]{R.layout.layout_buy_now_item_win_back_7_days});
    }

    public final DetailsBinding buyNowItemA;
    public final DetailsBinding buyNowItemB;
    public long dirtyFlags = -1L;

    public ItemBuyNowPricePageWinBack7DaysBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, null));
    }

    private ItemBuyNowPricePageWinBack7DaysBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (FrameLayout) bindings[1]);

        leftContainer.setTag(null);

        rightContainer.setTag(null);

        ((LinearLayout) bindings[0]).setTag(null);

        buyNowItemA = (DetailsBinding) bindings[3];
        if (buyNowItemA != null) {
            setContainedBinding(buyNowItemA);
        }

        buyNowItemB = (DetailsBinding) bindings[4];
        if (buyNowItemB != null) {
            setContainedBinding(buyNowItemB);
        }

        root.setTag(co.peldator.android.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPageListener(BuyNowPricingFragment.WinBackPrices winBackPrices) {
        // Stored in pageListener, and k() reads it from there.
        this.pageListener = winBackPrices;

        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(37);


        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        BuyNowPricingFragment.WinBackPrices winBackPrices = this.pageListener;
        ItemForPurchaseUiDetails buyNowItemAValue = null;
        ItemForPurchaseUiDetails buyNowItemBValue = null;

        // A null prices object leaves both items null, so both included layouts are cleared
        // instead of keeping their old values.
        if ((dirtyFlags & 3L) != 0L && winBackPrices != null) {
            buyNowItemAValue = winBackPrices.getAnnuallyItem();
            buyNowItemBValue = winBackPrices.getMonthlyItem();
        }

        if ((dirtyFlags & 3L) != 0L) {
            buyNowItemA.setItem(buyNowItemAValue);
            buyNowItemB.setItem(buyNowItemBValue);
        }

        // The included bindings are driven from here on every pass, whether or not this binding's
        // own bits were set.
        executeBindingsOn(buyNowItemA);
        executeBindingsOn(buyNowItemB);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in either included layout counts as pending work here.
        if (buyNowItemA.hasPendingBindings()) {
            return true;
        }
        if (buyNowItemB.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }

        // Both included bindings get w() as well, before requestRebind() is called on this one.
        buyNowItemA.invalidateAll();
        buyNowItemB.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 37) {
            setPageListener((BuyNowPricingFragment.WinBackPrices) variable);
        } else {
            return false;
        }
        return true;
    }

    public static ItemBuyNowPricePageWinBack7DaysBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, co.peldator.android.R.layout.item_buy_now_price_page_win_back_7_days, root, attachToRoot, null);
    }
}
