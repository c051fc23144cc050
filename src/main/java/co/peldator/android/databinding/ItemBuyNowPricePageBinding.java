package co.peldator.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import app.databinding.GuidedPanelBinding;
import app.databinding.GuidelinesBinding;
import app.databinding.TierPickerBinding;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.buy.ItemForPurchaseUiDetails;
import co.peldator.android.ui.buy.BuyNowFragment;

/**
 * Dirty bits: 0x1 listener, 0x2 full rebind set by w().
 */
public class ItemBuyNowPricePageBinding extends TierPickerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    // included layout variables
    public final GuidedPanelBinding buyNowItemFirst;
    public final GuidedPanelBinding buyNowItemSecond;
    public final GuidelinesBinding buyNowItemTrial;
    // dirty flag
    public long dirtyFlags = -1;

    static {
        // 7 slots. Containers 1 and 2 receive layout_buy_now_item_new into slots 4 and 5;
        // container 3 receives the trial layout into slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"layout_buy_now_item_new"}, new int[]{4}, new int[]{co.peldator.android.R.layout.layout_buy_now_item_new});
        sIncludes.setIncludes(2, new String[]{"layout_buy_now_item_new"}, new int[]{5}, new int[]{co.peldator.android.R.layout.layout_buy_now_item_new});
        sIncludes.setIncludes(3, new String[]{"layout_buy_now_item_trial_new"}, new int[]{6}, new int[]{co.peldator.android.R.layout.layout_buy_now_item_trial_new});
    }

    public ItemBuyNowPricePageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // No sViewsWithIds map is passed: every view here is either tagged or an include.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, null));
    }

    private ItemBuyNowPricePageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[3]
        );
        this.tierOne.setTag(null);
        this.tierTwo.setTag(null);
        this.tierThree.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // each included binding points back to this one
        this.buyNowItemFirst = (GuidedPanelBinding) bindings[4];
        if (this.buyNowItemFirst != null) {
            setContainedBinding(this.buyNowItemFirst);
        }
        this.buyNowItemSecond = (GuidedPanelBinding) bindings[5];
        if (this.buyNowItemSecond != null) {
            setContainedBinding(this.buyNowItemSecond);
        }
        this.buyNowItemTrial = (GuidelinesBinding) bindings[6];
        if (this.buyNowItemTrial != null) {
            setContainedBinding(this.buyNowItemTrial);
        }
        root.setTag(co.peldator.android.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding also counts. These calls assume all three includes
        // were found.
        if (buyNowItemFirst.hasPendingBindings()) {
            return true;
        }
        if (buyNowItemSecond.hasPendingBindings()) {
            return true;
        }
        if (buyNowItemTrial.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // A full rebind is pushed into each included binding as well.
        this.buyNowItemFirst.invalidateAll();
        this.buyNowItemSecond.invalidateAll();
        this.buyNowItemTrial.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setListener(BuyNowFragment.PricePage Listener) {

        this.listener = Listener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // listener.annuallyItem
        ItemForPurchaseUiDetails listenerAnnuallyItem = null;
        // listener.canStartTrial ? View.VISIBLE : View.GONE
        int listenerCanStartTrialViewVISIBLEViewGONE = 0;
        // listener
        BuyNowFragment.PricePage listener = this.listener;
        // listener.monthlyItem
        ItemForPurchaseUiDetails listenerMonthlyItem = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // listener.canStartTrial
            boolean listenerCanStartTrial = false;
            if (listener != null) {
                listenerMonthlyItem = listener.getMonthlyItem();
                listenerAnnuallyItem = listener.getAnnuallyItem();
                listenerCanStartTrial = listener.getCanStartTrial();
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (listenerCanStartTrial) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // read listener.canStartTrial ? View.VISIBLE : View.GONE
            listenerCanStartTrialViewVISIBLEViewGONE = ((listenerCanStartTrial) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.tierThree.setVisibility(listenerCanStartTrialViewVISIBLEViewGONE);
            // The annual item goes to the first panel and the monthly item to the second. Swapping
            // them changes the on-screen tier order.
            this.buyNowItemFirst.setItem(listenerAnnuallyItem);
            this.buyNowItemSecond.setItem(listenerMonthlyItem);
        }
        // These run on every pass, outside the flag checks, even when this binding had nothing
        // dirty.
        executeBindingsOn(this.buyNowItemFirst);
        executeBindingsOn(this.buyNowItemSecond);
        executeBindingsOn(this.buyNowItemTrial);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 37) {
            setListener((BuyNowFragment.PricePage) variable);
        } else {
            return false;
        }
        return true;
    }

    public static ItemBuyNowPricePageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, co.peldator.android.R.layout.item_buy_now_price_page, root, attachToRoot, null);
    }
}
