/*
 * Maps an app bar's vertical offset to visual changes in one of three screens, chosen by the
 * constructor used. The offset runs from -totalScrollRange when collapsed to 0 when fully
 * expanded, so each branch computes (offset + range) / range, which goes from 0 to 1. The
 * activation branch scales an image and scrubs the first half of a Lottie animation. The history
 * branch fades an empty-state container, and the checklist branch dims a layout.
 */
package app.activation;

import com.google.android.material.appbar.AppBarLayout;

import co.peldator.android.ui.dashboard.activation.ActivationBrowsingLocationFragment;
import co.peldator.android.ui.dashboard.identity.idtg.history.IdtgHistoryPagerFragment;
import co.peldator.android.ui.recommendation.checklist.ChecklistFragment;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final int type;
    public final Object target;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        switch (this.type) {
            case 0: {
                ActivationBrowsingLocationFragment fragment = (ActivationBrowsingLocationFragment) this.target;
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                // Example: a range of 200 and an offset of -50 give 150 / 200 = 0.75.
                float fraction = (float) (offset + totalScrollRange) / totalScrollRange;
                fragment.getBinding().imageView.setScaleY(fraction);
                if (fraction < 1.0F) {
                    // Halving maps the fraction onto progress 0–0.5. At full expansion (fraction
                    // 1) the progress is left where it was; ActivationStateObserver plays the
                    // 0.5–1 half.
                    fragment.getBinding().lottieAnimationView.setProgress(fraction / 2);
                }
                break;
            }
            case 1: {
                IdtgHistoryPagerFragment fragment = (IdtgHistoryPagerFragment) this.target;
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                // The fraction is doubled, so the container reaches alpha 1 at half expansion.
                // Range 200 with offset -100 gives 100 / 200 * 2 = 1.0; full expansion gives 2.0.
                fragment.getBind().emptyContainer.setAlpha((float) (offset + totalScrollRange) / totalScrollRange * 2);
                break;
            }
            default: {
                ChecklistFragment fragment = (ChecklistFragment) this.target;
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                float fraction = (float) (offset + totalScrollRange) / totalScrollRange;
                // Full expansion keeps alpha 1. Any partial collapse drops to 40% of the fraction,
                // so 0.99 gives about 0.40, a visible jump.
                fragment.getBind().constraintLayout.setAlpha(fraction == 1.0F ? fraction : fraction * 0.4F);
                break;
            }
        }
    }

    public AppBarOffsetListener(ActivationBrowsingLocationFragment activationBrowsingLocationFragment) {
        this.type = 0;
        this.target = activationBrowsingLocationFragment;
    }

    public AppBarOffsetListener(IdtgHistoryPagerFragment idtgHistoryPagerFragment) {
        this.type = 1;
        this.target = idtgHistoryPagerFragment;
    }
    public AppBarOffsetListener(ChecklistFragment checklistFragment) {
        this.type = 2;
        this.target = checklistFragment;
    }
}
