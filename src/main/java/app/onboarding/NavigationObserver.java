/*
 * Reacts to an Rx emission during onboarding, ignoring the emitted value. It either subscribes to
 * the login finish event or starts the scale-in transition. The branch is fixed at construction by
 * argument order: navController first gives kind 0, fragment first gives kind 1. Kind 0 passes
 * each finish result to a ResultObserver bound to the fragment's view lifecycle, so LiveData drops
 * that observer when the view is destroyed.
 */
package app.onboarding;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;

import co.peldator.android.R;
import co.peldator.android.ui.auth.onboarding.OnboardingPagerFragment;

import app.callbacks.ResultObserver;
import app.player.AppExtensionsKt;

public final class NavigationObserver implements io.reactivex.functions.Consumer<Object> {
    public final int kind;
    public final NavController navController;
    public final OnboardingPagerFragment fragment;

    @Override
    public final void accept(Object object) {
        // Any value other than 0 takes the default branch.
        switch (this.kind) {
            case 0: {
                NavController navController = this.navController;
                OnboardingPagerFragment fragment = this.fragment;
                // finishEvent is observed only while the onboarding is current; otherwise nothing
                // more happens.
                if (AppExtensionsKt.isCurrentDestination(navController, R.id.onboardingEndFragment)) {
                    // The finish event comes from the fragment's login view model, so the fragment
                    // must already have its view model and view when this runs.
                    LiveData finishEvent = fragment.getLoginVm().getFinishEvent();
                    LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                    finishEvent.observe(viewLifecycleOwner, new ResultObserver(navController, fragment));
                }
                return;
            }
            default: {
                OnboardingPagerFragment fragment = this.fragment;
                NavController navController = this.navController;
                // Navigation is handed to the transition as a NavigateFromOnboardingEnd rather than called
                // on the controller here.
                fragment.animateScaleIn(new NavigateFromOnboardingEnd(navController));
                return;
            }
        }
    }

    /**
     * NavController first selects kind 0, the finish-event subscription.
     */
    public NavigationObserver(NavController navController, OnboardingPagerFragment onboardingPagerFragment) {
        this.kind = 0;
        this.navController = navController;
        this.fragment = onboardingPagerFragment;
    }

    /**
     * Fragment first selects kind 1, the scale-in transition.
     */
    public NavigationObserver(OnboardingPagerFragment onboardingPagerFragment, NavController navController) {
        this.kind = 1;
        this.fragment = onboardingPagerFragment;
        this.navController = navController;
    }
}
