/*
 * Finishes an ExpandableTextView height animation. It lifts the fixed limits used during the
 * animation so the view sizes to its text again, and records the view as expanded and no longer
 * animating.
 */
package app.player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

import co.peldator.android.ui.utils.ExpandableTextView;

public class ExpandableCollapseListener extends AnimatorListenerAdapter {
    public final ExpandableTextView view;

    public ExpandableCollapseListener(ExpandableTextView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Without resetting the max height, min height and layout height, the view would stay at
        // the animation's last height.
        this.view.setMaxHeight(Integer.MAX_VALUE);
        this.view.setMinHeight(0);

        ViewGroup.LayoutParams lp = this.view.getLayoutParams();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.view.setLayoutParams(lp);

        this.view.expanded = true;
        this.view.animating = false;
    }
}
