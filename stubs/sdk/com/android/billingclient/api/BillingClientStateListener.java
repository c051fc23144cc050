// Stand-in for Play Billing (com.android.billingclient:billing 3.x): the app's listener of the store connection.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
