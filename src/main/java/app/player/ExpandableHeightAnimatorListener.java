/*
 * Applies each animation frame's value to the ExpandableTextView as its height in pixels.
 */
package app.player;

import android.animation.ValueAnimator;

import co.peldator.android.ui.utils.ExpandableTextView;

public class ExpandableHeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ExpandableTextView view;

    public ExpandableHeightAnimatorListener(ExpandableTextView view) {
        this.view = view;
    }
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires an animator of Integer values, such as one from ValueAnimator.ofInt; a
        // float animator would throw here.
        int value = (int) animation.getAnimatedValue();
        this.view.setHeight(value);
    }
}
