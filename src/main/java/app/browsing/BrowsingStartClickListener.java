/*
 * Handles clicks on the browsing start screen by driving the fragment's navigation, with one class
 * serving two buttons that differ only in the int kind given at construction.
 */
package app.browsing;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import co.peldator.android.R;
import co.peldator.android.ui.dashboard.browsing.BrowsingStartFragment;

public final class BrowsingStartClickListener implements View.OnClickListener {
    // Selects which of the two click actions runs.
    public final int kind;
    public final BrowsingStartFragment fragment;

    /**
     * Stores the kind without checking it, so any value other than 0 behaves as the
     * forward-navigation button.
     */
    public BrowsingStartClickListener(BrowsingStartFragment browsingStartFragment, int i) {
        this.kind = i;
        this.fragment = browsingStartFragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 pops the fragment's NavController back. Any other value navigates along
        // action_browsingStart_to_browsingChooseCountry with no arguments or options.
        switch (this.kind) {
            case 0:
                BrowsingStartFragment browsingStartFragment = this.fragment;
                // The NavController is looked up from the fragment on every click rather than
                // cached, so it follows the fragment's current host.
                NavController findNavController = NavHostFragment.findNavController(browsingStartFragment);
                findNavController.popBackStack();
                return;
            default:
                BrowsingStartFragment browsingStartFragment2 = this.fragment;
                NavController findNavController2 = NavHostFragment.findNavController(browsingStartFragment2);
                findNavController2.navigate(R.id.action_browsingStart_to_browsingChooseCountry, null, null);
                return;
        }
    }
}
