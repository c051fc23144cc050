/*
 * Routes clicks on the buy-now screen to one of four behaviours, chosen by the integer passed at
 * construction, so one class serves several buttons. Code 0 reads the current license info and
 * hands it to a BuyNowObserver with code 1. Code 1 may close the screen and logs a close event.
 * Code 2 opens the privacy policy in a custom tab. Any other code shows a themed popup menu
 * anchored on the clicked view.
 */
package app.buy;

import android.net.Uri;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import app.player.AppExtensionsKt;

import callbacks.FragmentCallback;

import co.peldator.android.R;
import co.peldator.android.ui.buy.BuyNowFragment;

public final class BuyNowClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0, 1 or 2, negatives included, falls
     * through to the popup menu branch.
     */
    public final int action;
    public final BuyNowFragment fragment;

    public BuyNowClickListener(BuyNowFragment buyNowFragment, int i) {
        this.action = i;
        this.fragment = buyNowFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                LiveData licenseInfo = fragment.getLicenseViewModel().licenseInfo;
                LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                // The license value goes to BuyNowObserver code 1, which either opens the store's
                // subscription page or looks up an account URL.
                AppExtensionsKt.observeOnce(licenseInfo, viewLifecycleOwner, new BuyNowObserver(fragment, 1));
                return;
            }
            case 1: {
                BuyNowPricingFragment pricingFragment = fragment;
                NavController controller = NavHostFragment.findNavController(pricingFragment);
                // closeScreen runs only when this navigation call returns false.
                if (!controller.f()) {
                    pricingFragment.closeScreen();
                }
                // The close event is logged whichever path the check above takes.
                AnalyticsTracker.logEvent$default(AnalyticsTracker.INSTANCE, AnalyticsEvents.BUY_NOW_CLOSE, null,
                        false, 6);
                return;
            }
            case 2: {
                AppExtensionsKt.openCustomTabFromFragment(fragment, Uri.parse("https://app-vendor.example/privacy-policy"));
                return;
            }
            default: {
                ContextThemeWrapper themedContext =
                        new ContextThemeWrapper(fragment.requireContext(), R.style.BasePopupMenu);
                PopupMenu popupMenu = new PopupMenu(themedContext, view);
                popupMenu.getMenuInflater().inflate(R.menu.menu_dashboard, popupMenu.getMenu());
                // Menu item clicks are handed to a FragmentCallback built on the same fragment.
                popupMenu.setOnMenuItemClickListener(new FragmentCallback((BuyNowPricingFragment) fragment));
                popupMenu.show();
                return;
            }
        }
    }
}
