/*
 * Click listener for an IdtgGreatNews fragment that navigates up through the fragment's
 * NavController. Kind 0 and every other kind run the same steps, so the value of kind does not
 * change the outcome.
 */
package app.identity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.util.Objects;

import co.peldator.android.ui.dashboard.identity.idtg.IdtgGreatNews;

public final class GreatNewsClickListener implements View.OnClickListener {
    public final int kind;
    public final IdtgGreatNews fragment;

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                final IdtgGreatNews idtgGreatNews = this.fragment;
                final int default_INDEX = IdtgGreatNews.DEFAULT_INDEX;
                Objects.requireNonNull(idtgGreatNews, "this$0");
                // NavHostFragment.findNavController walks up from the fragment to its navigation
                // host and throws IllegalStateException if none is found. navigateUp then returns
                // to the previous destination.
                final NavController findNavController = NavHostFragment.findNavController((Fragment)idtgGreatNews);
                Objects.requireNonNull(findNavController, "NavHostFragment.findNavController(this)");
                findNavController.navigateUp();
                return;
            }
            default: {
                final IdtgGreatNews idtgGreatNews2 = this.fragment;
                final int default_INDEX2 = IdtgGreatNews.DEFAULT_INDEX;
                Objects.requireNonNull(idtgGreatNews2, "this$0");
                final NavController findNavController2 = NavHostFragment.findNavController((Fragment)idtgGreatNews2);
                Objects.requireNonNull(findNavController2, "NavHostFragment.findNavController(this)");
                findNavController2.navigateUp();
                return;
            }
        }
    }

    /**
     * kind is stored but both branches of onClick behave alike, so any value gives the same
     * navigation.
     */
    public GreatNewsClickListener(final IdtgGreatNews fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
