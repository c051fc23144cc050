/*
 * Reacts to purchase and license sync results on the pricing screen, with the integer given at
 * construction choosing the branch. Code 0 takes a completed purchase and caches its raw JSON. It
 * then registers a code 2 observer for sync results, marks loading and syncs the purchase. Finally
 * it reports the purchase to analytics with plan, order, revenue and currency. Code 1 shows a
 * retry/cancel dialog when the first value of a pair is false. Codes 2 and above close the screen
 * on a true result and show the failure dialog otherwise.
 */
package app.buy;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsParams;
import app.analytics.AnalyticsTracker;
import app.player.AppExtensionsKt;
import app.util.AppUtils;

import billing.PurchaseCache;
import billing.PurchaseCacheFactory;

import co.peldator.android.R;
import co.peldator.android.billing.localdb.AugmentedSkuDetails;
import co.peldator.android.ui.buy.OfferType;

import com.android.billingclient.api.Purchase;
import com.appsflyer.AppsFlyerLib;

import kotlin.Pair;

import license.LicenseVm;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class PurchaseObserver implements Observer {
    public final int action;
    public final BuyNowPricingFragment fragment;

    public PurchaseObserver(BuyNowPricingFragment buyNowPricingFragment, int i) {
        this.action = i;
        this.fragment = buyNowPricingFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (action) {
            case 0: {
                BuyNowPricingFragment fragment = this.fragment;
                Purchase purchase = (Purchase) obj;
                PurchaseCache purchaseCache = PurchaseCacheFactory.Companion.get(AppExtensionsKt.requireApp(fragment));
                String originalJson = purchase.getOriginalJson();
                purchaseCache.save(originalJson, true);
                // The code 2 observer registered here closes the screen when the sync result is
                // true and shows the failure dialog when it is false.
                fragment.getLicenseViewModel().purchaseSyncResult.observe(fragment.getViewLifecycleOwner(),
                        new PurchaseObserver(fragment, 2));
                LicenseVm licenseVm = fragment.getLicenseViewModel();
                licenseVm.isLoading.setValue(Boolean.TRUE);
                String from = null;
                licenseVm.addNewPurchaseAndSync(purchase);
                List<AugmentedSkuDetails> products = fragment.getBuyViewModel().getProductDetails().getValue();
                // Revenue and currency stay empty strings when the product list is missing or
                // holds no entry with the purchased SKU.
                String revenue = "";
                String currency = "";
                if (products != null) {
                    AugmentedSkuDetails product = null;
                    for (AugmentedSkuDetails candidate : products) {
                        // The first product whose SKU equals the purchase's SKU is used.
                        if (Objects.equals(candidate.sku, purchase.getSku())) {
                            product = candidate;
                            break;
                        }
                    }
                    if (product != null) {
                        if (product.currencyCode != null) {
                            currency = product.currencyCode;
                        }
                        Long priceMicros = product.priceMicros;
                        // prices are kept in micro-units of the currency
                        float price = (priceMicros == null ? 0L : priceMicros.longValue()) / 1E06F;
                        // The English locale keeps a dot as the decimal separator whatever the
                        // device locale is.
                        revenue = String.format(Locale.ENGLISH, "%.2f", price);
                    }
                }
                // A started trial overrides the screen's From argument as the source sent with the
                // AppsFlyer event; from stays null when neither is present.
                if (Boolean.TRUE.equals(fragment.getLicenseViewModel().trialStarted.getValue())) {
                    from = "TrialStartScreen";
                } else {
                    Bundle arguments = fragment.getArguments();
                    if (arguments != null) {
                        from = arguments.getString("From");
                    }
                }
                String afId = AppsFlyerLib.getInstance().getAppsFlyerUID(fragment.requireContext());
                String sku = purchase.getSku();
                String orderId = purchase.getOrderId();
                Context context = fragment.requireContext();
                // The offer type sets the Prepay value sent in both event bundles.
                OfferType offerType = BuyNowPricingFragment.resolveBuyScreenType(context);
                Pair[] purchaseParams = new Pair[6];
                purchaseParams[0] = new Pair<>("SubscriptionPlan", sku);
                purchaseParams[1] = new Pair<>("af_id", afId);
                purchaseParams[2] = new Pair<>("transaction_id", orderId);
                purchaseParams[3] = new Pair<>("revenue", revenue);
                purchaseParams[4] = new Pair<>("currency", currency);
                purchaseParams[5] = new Pair<>("Prepay", AnalyticsParams.prepayValue(offerType));
                Bundle bundle = AppUtils.toBundle(purchaseParams);
                AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                Pair<String, String> event = AnalyticsEvents.Companion.getSubscriptionPurchased();
                // The same bundle goes through both tracker calls; the AppsFlyer event below uses
                // its own key names.
                tracker.trackEvent(event, bundle, false);
                tracker.trackFirebaseEvent(event, bundle);
                Pair[] appsFlyerParams = new Pair[5];
                appsFlyerParams[0] = new Pair<>("From", from);
                appsFlyerParams[1] = new Pair<>("af_content", sku);
                appsFlyerParams[2] = new Pair<>("af_revenue", revenue);
                appsFlyerParams[3] = new Pair<>("af_currency", currency);
                appsFlyerParams[4] = new Pair<>("Prepay", AnalyticsParams.prepayValue(offerType));
                tracker.trackAppsFlyerEvent("af_purchase", AppUtils.toBundle(appsFlyerParams));
                return;
            }
            case 1: {
                Pair result = (Pair) obj;
                // Only a false first value shows the dialog; the second value of the pair is not
                // read here.
                if (!(Boolean) result.getFirst()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                    builder.setTitle(R.string.monetization_pricing_screen_fail_dialog_title);
                    builder.setMessage(R.string.monetization_pricing_screen_fail_dialog_message);
                    // The positive button re-initializes the buy view model and the negative
                    // button pops back, through DialogActionListener codes 0 and 1.
                    builder.setPositiveButton(R.string.monetization_pricing_screen_fail_dialog_btn_ok,
                                    new DialogActionListener(fragment, 0))
                            .setNegativeButton(R.string.general_cancel_button_android,
                                    new DialogActionListener(fragment, 1))
                            .create()
                            .show();
                }
                return;
            }
            // Code 2 is registered after a new purchase and code 3 after a restore; the two
            // branches behave alike.
            case 2: {
                Boolean res = (Boolean) obj;
                if (res) {
                    fragment.closeScreen();
                } else {
                    fragment.showPurchaseFailDialog();
                }
                return;
            }
            default: {
                Boolean res = (Boolean) obj;
                if (res) {
                    fragment.closeScreen();
                } else {
                    fragment.showPurchaseFailDialog();
                }
                return;
            }
        }
    }
}
