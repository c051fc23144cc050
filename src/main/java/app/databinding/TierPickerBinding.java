/*
 * Exposes three FrameLayout slots for price tiers and carries a BuyNowFragment.PricePage listener
 * for the layout's handlers. The constructor assigns the slots in argument order one, two, three.
 * Subclasses implement setListener, and getListener returns the stored value, which is null until
 * set.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import co.peldator.android.ui.buy.BuyNowFragment;

public abstract class TierPickerBinding extends ViewDataBinding {
    public final FrameLayout tierOne;
    public final FrameLayout tierThree;
    public final FrameLayout tierTwo;

    public static final int sIncludeIndex = 0;
    protected BuyNowFragment.PricePage listener;

    public TierPickerBinding(Object obj, View view, int i, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3) {
        super(obj, view, i);
        this.tierOne = frameLayout;
        this.tierTwo = frameLayout2;
        this.tierThree = frameLayout3;
    }

    public BuyNowFragment.PricePage getListener() {
        return listener;
    }

    public abstract void setListener(BuyNowFragment.PricePage pricePage);
}
