package app.browsing;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import co.peldator.android.R;
import co.peldator.android.ui.dashboard.browsing.BrowsingStartFragment;

/**
 * Shared click handler for two controls of BrowsingStartFragment; kind, fixed at construction,
 * picks which of the two actions a click runs.
 */
public final class BrowsingStartClickListener implements View.OnClickListener {
    // Selects which of the two click actions runs.
    public final int kind;
    public final BrowsingStartFragment fragment;

    public BrowsingStartClickListener(BrowsingStartFragment browsingStartFragment, int i) {
        this.kind = i;
        this.fragment = browsingStartFragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 calls f() on the fragment's NavController. Any other value navigates along
        // action_browsingStart_to_browsingChooseCountry with no arguments or options.
        switch (this.kind) {
            case 0:
                BrowsingStartFragment browsingStartFragment = this.fragment;
                ri.f[] kPropertyArr = BrowsingStartFragment.bindingProperties;
                v7.h.i(browsingStartFragment, "this$0");
                NavController findNavController = NavHostFragment.findNavController(browsingStartFragment);
                v7.h.c(findNavController, "NavHostFragment.findNavController(this)");
                findNavController.f();
                return;
            default:
                BrowsingStartFragment browsingStartFragment2 = this.fragment;
                ri.f[] kPropertyArr2 = BrowsingStartFragment.bindingProperties;
                v7.h.i(browsingStartFragment2, "this$0");
                NavController findNavController2 = NavHostFragment.findNavController(browsingStartFragment2);
                v7.h.c(findNavController2, "NavHostFragment.findNavController(this)");
                findNavController2.d(R.id.action_browsingStart_to_browsingChooseCountry, null, null);
                return;
        }
    }
}
