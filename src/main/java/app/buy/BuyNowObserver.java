/*
 * Reacts to LiveData values for the buy-now screen, with the integer given at construction
 * choosing how each value is read. Code 0 takes the combined price wrapper and splits its options
 * into two groups. It builds two pages, each holding at most one option from each group, and
 * installs them in the pager with tabs. Code 1 takes license info and either opens the store's
 * subscription management page or observes an account URL with a new code 2 instance. Code 2, like
 * any other code, opens that URL, or shows a no-connection snackbar when it is null or blank.
 */
package app.buy;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import app.player.AppExtensionsKt;
import app.repository.NavigationTarget;

import callbacks.FragmentCallback;

import co.peldator.android.R;
import co.peldator.android.ui.buy.BuyNowFragment;

import collections.ListBuilders;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayoutMediator;

import license.LicenseUiInfo;

import text.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class BuyNowObserver implements Observer {
    public final int action;
    public final BuyNowFragment fragment;
    /**
     * Kept so that a later price update on this same instance can detach the earlier mediator
     * before attaching a new one; separate instances do not share it.
     */
    private TabLayoutMediator tabMediator;

    public BuyNowObserver(BuyNowFragment buyNowFragment, int i) {
        this.action = i;
        this.fragment = buyNowFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (action) {
            case 0: {
                BuyNowFragment.BuyNowPriceWrapper wrapper = (BuyNowFragment.BuyNowPriceWrapper) obj;
                List<PriceOption> items = wrapper.items;
                ArrayList<PriceOption> firstGroup;
                // A null item list gives null groups, not empty ones, so the page loops below are
                // skipped and every page option stays null.
                if (items == null) {
                    firstGroup = null;
                } else {
                    firstGroup = new ArrayList<>();
                    for (PriceOption option : items) {
                        // The two group filters are independent, so an option that passes both
                        // checks lands in both groups.
                        if (option.isInFirstGroup()) {
                            firstGroup.add(option);
                        }
                    }
                }
                List<PriceOption> allItems = wrapper.items;
                ArrayList<PriceOption> secondGroup;
                if (allItems == null) {
                    secondGroup = null;
                } else {
                    secondGroup = new ArrayList<>();
                    for (PriceOption option : allItems) {
                        if (option.isInSecondGroup()) {
                            secondGroup.add(option);
                        }
                    }
                }
                // Two pages are built every time, and both are non-null even when no option
                // matched.
                BuyNowFragment.PricePage[] pages = new BuyNowFragment.PricePage[2];
                boolean firstPageTrial = wrapper.canStartTrial;
                // Each page slot takes the first matching option in list order and ignores later
                // matches. For example, if the first group is [A, B] and both are for the first
                // page, A becomes the primary option of page 0.
                PriceOption firstPagePrimary = null;
                if (firstGroup != null) {
                    for (PriceOption option : firstGroup) {
                        if (option.isForFirstPage()) {
                            firstPagePrimary = option;
                            break;
                        }
                    }
                }
                PriceOption firstPageSecondary = null;
                if (secondGroup != null) {
                    for (PriceOption option : secondGroup) {
                        if (option.isForFirstPage()) {
                            firstPageSecondary = option;
                            break;
                        }
                    }
                }
                // Both pages carry the same trial flag, taken from the wrapper.
                pages[0] = new BuyNowFragment.PricePage(firstPageTrial, firstPagePrimary, firstPageSecondary);
                boolean secondPageTrial = wrapper.canStartTrial;
                PriceOption secondPagePrimary = null;
                if (firstGroup != null) {
                    for (PriceOption option : firstGroup) {
                        if (option.isForSecondPage()) {
                            secondPagePrimary = option;
                            break;
                        }
                    }
                }
                PriceOption secondPageSecondary = null;
                if (secondGroup != null) {
                    for (PriceOption option : secondGroup) {
                        if (option.isForSecondPage()) {
                            secondPageSecondary = option;
                            break;
                        }
                    }
                }
                pages[1] = new BuyNowFragment.PricePage(secondPageTrial, secondPagePrimary, secondPageSecondary);
                List pageList = ListBuilders.listOf(pages);
                // The pager is touched only while the fragment is added; an update that arrives
                // otherwise is dropped, although its pages were already computed.
                if (fragment.isAdded()) {
                    ViewPager2 pager = fragment.getBinding().pager;
                    BuyNowFragment.PricePageAdapter adapter = fragment.pricePageAdapter;
                    adapter.setPages(pageList);
                    // Each update replaces the adapter's click handler with a new one bound to
                    // this pager.
                    adapter.onOptionClick = new OptionClickHandler(fragment, pager);
                    pager.setAdapter(adapter);
                    if (pageList.size() > 1) {
                        fragment.getBinding().tabLayout.setVisibility(View.VISIBLE);
                        // The previous mediator is detached before a new one is created, so two
                        // mediators never drive the same tab layout at once.
                        if (tabMediator != null) {
                            tabMediator.detach();
                        }
                        tabMediator = new TabLayoutMediator(fragment.getBinding().tabLayout, pager,
                                new FragmentCallback(fragment));
                        tabMediator.attach();
                    } else {
                        fragment.getBinding().tabLayout.setVisibility(View.INVISIBLE);
                    }
                }
                return;
            }
            case 1: {
                LicenseUiInfo licenseUiInfo = (LicenseUiInfo) obj;
                // Store purchases are managed on the store's subscription page for this app's
                // package; any other license fetches an account URL instead.
                if (licenseUiInfo.isGooglePlayPurchase) {
                    Context context = fragment.getContext();
                    // A fragment without a context opens nothing.
                    if (context != null) {
                        String url = String.format("https://play.google.com/store/account/subscriptions?package=%s",
                                context.getPackageName());
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        context.startActivity(intent);
                    }
                } else {
                    // This uses a plain observe, so each URL value the returned LiveData emits
                    // while the view lifecycle is active is handled by code 2.
                    fragment.getLicenseViewModel().getAccountUrl(NavigationTarget.HOME)
                            .observe(fragment.getViewLifecycleOwner(), new BuyNowObserver(fragment, 2));
                }
                return;
            }
            default: {
                String url = (String) obj;
                // A null URL and a blank URL both count as a failed lookup and show the
                // no-connection message.
                if (url == null || StringUtils.isBlank(url)) {
                    Snackbar.make(fragment.getBinding().getRoot(), R.string.network_error_no_connection,
                            Snackbar.LENGTH_LONG).show();
                } else {
                    AppExtensionsKt.openCustomTabFromFragment(fragment, Uri.parse(url));
                }
                return;
            }
        }
    }
}
