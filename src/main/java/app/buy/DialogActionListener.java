/*
 * Handles the two buttons of the purchase-failure dialog: code 0 re-runs the buy view model's
 * initialize, and any other code pops the navigation back stack.
 */
package app.buy;

import android.content.DialogInterface;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int action;
    public final BuyNowPricingFragment fragment;

    public DialogActionListener(BuyNowPricingFragment buyNowPricingFragment, int i) {
        this.action = i;
        this.fragment = buyNowPricingFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (action) {
            case 0: {
                fragment.getBuyViewModel().initialize();
                return;
            }
            default: {
                // The back stack is popped only while the fragment is added; otherwise the click
                // does nothing.
                if (fragment.isAdded()) {
                    NavController controller = NavHostFragment.findNavController(fragment);
                    controller.popBackStack();
                }
                return;
            }
        }
    }
}
