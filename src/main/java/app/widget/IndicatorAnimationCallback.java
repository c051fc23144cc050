/*
 * Treats the indicator as expanded only when the animator's progress is exactly 1.0, so a frame at
 * 0.99 still counts as collapsed. The drawable's expanded flag is written back, and the drawable
 * invalidated, only on a change.
 */
package app.widget;

import animation.KeyframeAnimation;

public class IndicatorAnimationCallback implements KeyframeAnimation.AnimatorCallback {

    public final IndicatorDrawable owner;

    public IndicatorAnimationCallback(IndicatorDrawable indicatorDrawable) {
        this.owner = indicatorDrawable;
    }

    @Override
    public void onAnimationUpdate() {
        IndicatorDrawable indicatorDrawable = this.owner;
        // Redraw only when the fully-expanded state flips
        boolean z10 = indicatorDrawable.animator.getProgress() == 1.0f;
        if (z10 != indicatorDrawable.expanded) {
            indicatorDrawable.expanded = z10;
            indicatorDrawable.drawable.invalidateSelf();
        }
    }
}
