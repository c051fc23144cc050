/*
 * Abstract binding with two FrameLayout fields and one BuyNowPricingFragment.WinBackPrices
 * variable. The getter returns the protected field, which stays null until a concrete subclass's
 * setter stores a value.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.buy.BuyNowPricingFragment;

public abstract class SplitContainerBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    protected BuyNowPricingFragment.WinBackPrices item;

    public final FrameLayout dedupFirstGroup;

    public final FrameLayout dedupSecondGroup;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The first FrameLayout argument becomes dedupFirstGroup and the second becomes
     * dedupSecondGroup.
     */
    public SplitContainerBinding(Object obj, View view, int i, FrameLayout frameLayout, FrameLayout frameLayout2) {
        super(obj, view, i);
        this.dedupFirstGroup = frameLayout;
        this.dedupSecondGroup = frameLayout2;
    }

    public BuyNowPricingFragment.WinBackPrices getItem() {
        return item;
    }

    public abstract void setItem(BuyNowPricingFragment.WinBackPrices winBackPrices);
}
