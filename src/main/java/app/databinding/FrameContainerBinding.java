/*
 * Exposes two FrameLayout containers and carries a BuyNowPricingFragment.WinBackPrices value as
 * its bound variable, which subclasses receive through setPageListener.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.buy.BuyNowPricingFragment;

public abstract class FrameContainerBinding extends ViewDataBinding
{
  public static final int UNUSED_FLAG = 0;
  public final FrameLayout leftContainer;
  public final FrameLayout rightContainer;
  protected BuyNowPricingFragment.WinBackPrices pageListener;

  public FrameContainerBinding(Object obj, View view, int i,
      FrameLayout frameLayout, FrameLayout frameLayout2 )
  {
    super ( obj, view, i );
    this.leftContainer = frameLayout;
    this.rightContainer = frameLayout2;
  }

  /**
   * Returns the protected field unchanged; it is null until a setPageListener implementation
   * assigns it.
   */
  public BuyNowPricingFragment.WinBackPrices getPageListener() {
      return pageListener;
  }

  public abstract void setPageListener ( BuyNowPricingFragment.WinBackPrices winBackPrices );
}
