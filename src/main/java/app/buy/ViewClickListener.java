/*
 * Handles two pricing-screen buttons: code 0 restores purchases, and any other code closes the
 * screen and sends a preset billing-problem message to the chat.
 */
package app.buy;

import android.view.View;

import app.chat.list.ChatViewModel;

import co.peldator.android.R;

public final class ViewClickListener implements View.OnClickListener {
    public final int action;
    public final BuyNowPricingFragment fragment;

    public ViewClickListener(BuyNowPricingFragment buyNowPricingFragment, int i) {
        this.action = i;
        this.fragment = buyNowPricingFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // The code 3 observer is attached before restorePurchases starts; it closes the
                // screen on a true sync result and shows the failure dialog on a false one.
                fragment.getLicenseViewModel().purchaseSyncResult.observe(fragment.getViewLifecycleOwner(),
                        new PurchaseObserver(fragment, 3));
                fragment.getLicenseViewModel().restorePurchases();
                return;
            }
            default: {
                // The screen closes first, then the message is sent through the chat view model
                // held by the fragment's delegate.
                fragment.closeScreen();
                ChatViewModel chatViewModel = (ChatViewModel) fragment.chatViewModel$delegate.getValue();
                String message = fragment.getString(R.string.chat_preset_message_billing_problem);
                ChatViewModel.sendMessage$default(chatViewModel, message, false, 2);
                return;
            }
        }
    }
}
