/*
 * Runnable posted for MainActivity whose kind field picks one of two actions: playing the entry
 * animations, or sending the main container to the buy screen. Both branches work on the activity
 * passed in and read its navigation controller, binding and animator fields, so the task must run
 * after those are set up; an unset binding makes the first branch throw.
 */
package app.callbacks;

import android.animation.AnimatorSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavDestination;

import app.buy.BuyNowPricingFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import app.dashboard.listeners.NavDestinations;
import app.databinding.AbstractPlayerBinding;
import app.player.ViewAnimations;
import androidx.navigation.Navigation;
import co.peldator.android.R;
import co.peldator.android.ui.MainActivity;

/**
 * MainActivity tasks: kind 0 plays the entry animation, any other kind opens the buy screen.
 */
public final class DelayedAnimationTask implements Runnable {
    /**
     * 0 selects the animation branch, and every other value, negative ones included, falls to the
     * navigation branch.
     */
    public final int kind;
    public final MainActivity activity;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                MainActivity activity = this.activity;
                MainActivity.Companion companion = MainActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                NavDestinations.Companion navCompanion = NavDestinations.Companion;
                NavDestinations.Companion navCompanion2 = NavDestinations.Companion;
                Integer[] standaloneIds = NavDestinations.standaloneDestinationIds;
                NavDestination currentDestination = Navigation.findNavController(activity, R.id.main_container).getCurrentDestination();
                // The current destination id is boxed, so a missing destination becomes null and
                // matches no standalone id. In that case the expand animator runs instead of the
                // zoom-in one.
                if (ArraysKt.contains(standaloneIds, currentDestination == null ? null : Integer.valueOf(currentDestination.getId()))) {
                    AnimatorSet zoomInAnimator = activity.anim2;
                    // Either animator field may be null, and then that animation is simply
                    // skipped.
                    if (zoomInAnimator != null) {
                        zoomInAnimator.start();
                    }
                } else {
                    AnimatorSet expandAnimator = activity.animator;
                    if (expandAnimator != null) {
                        expandAnimator.start();
                    }
                }

                ViewAnimations.Companion animations = ViewAnimations.Companion;
                View[] viewArr = new View[1];
                AbstractPlayerBinding bind = activity.bind;
                // An unset binding throws an uninitialized-property exception instead of
                // animating.
                if (bind == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bind");
                    throw null;
                }
                ConstraintLayout bottomSheet = bind.bottomSheet;
                Intrinsics.checkNotNullExpressionValue(bottomSheet, "bind.bottomSheet");
                viewArr[0] = bottomSheet;
                // Only the bottom sheet is animated here, passed as a one-element array.
                animations.animateViewsIn(viewArr, 583L, 1500L, 1.5f, null, null);
                AbstractPlayerBinding bind2 = activity.bind;
                if (bind2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bind");
                    throw null;
                }
                // The stroke fades to full opacity, starting 750 ms after this call and lasting
                // 583 ms.
                bind2.playerStroke.animate().setStartDelay(750L).setDuration(583L).alpha(1.0f).start();
            }
            break;

            default: {
                MainActivity activity = this.activity;
                MainActivity.Companion companion = MainActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The target id and the options both come from BuyNowPricingFragment helpers, and
                // no arguments bundle is passed.
                Navigation.findNavController(activity, R.id.main_container).navigate(BuyNowPricingFragment.resolveDestinationId(activity), null, BuyNowPricingFragment.createNavOptions());
            }
            break;
        }
    }

    /**
     * kind is stored as given, with no range check.
     */
    public DelayedAnimationTask(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
