/*
 * Runs one deferred UI action, chosen by which constructor built the runnable. Each constructor
 * stores its argument as the untyped target and fixes a matching action code. run switches on that
 * code and casts the target back to the same type, so each code must stay paired with its target
 * type. Most cases start view fade-ins through ViewAnimations, some passing a follow-up object.
 * The others scroll a list to the top, clear a binding flag, or hide the soft keyboard.
 */
package app.dispatch2;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.buy.ShowPricingAnimation;
import app.buy2.BuyOffer50PercFadeIn;
import winback.WinBack33PercFadeIn;
import winback.WinBack7DaysFadeIn;
import app.mainpager.MainPagerRefreshAction;
import app.onboarding.OnboardingPagerFragment2;
import app.player.AppExtensionsKt;
import app.player.ViewAnimations;

import co.peldator.android.ui.buy.BuyNowFragment;
import co.peldator.android.ui.buy.offer.BuyOffer50PercFragment;
import co.peldator.android.ui.buy.winback.BuyWinBack33percFragment;
import co.peldator.android.ui.buy.winback.BuyWinBack7daysFragment;
import co.peldator.android.ui.dashboard.browsing.BrowsingCountriesFragment;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgLeakDetailsFragment;
import co.peldator.android.ui.dashboard.identity.idtg.history.IdtgHistoryBreachDetailsFragment;
import co.peldator.android.ui.mainpager.MainScreenPagerFragment;

import com.airbnb.lottie.LottieAnimationView;


import me.relex.circleindicator.CircleIndicator;

/**
 * Runnable that performs one of several deferred actions on its target, selected by {@link #actionId}.
 */
public final class ActionRunnable implements Runnable {

    /**
     * Set only by the constructors, to a value from 1 to 10; the switch in run has no default
     * case.
     */
    public final int actionId;
    /**
     * Held as Object so one field can carry all ten target types; run's cast depends on actionId
     * matching the type that was stored.
     */
    public final Object target;

    /**
     * Each overload picks its code from the argument's static type; passing a BuyNowFragment, for
     * example, yields code 2.
     */
    public ActionRunnable(OnboardingPagerFragment2 target) { this.actionId = 1; this.target = target; }
    public ActionRunnable(BuyNowFragment target) { this.actionId = 2; this.target = target; }
    public ActionRunnable(BuyOffer50PercFragment target) { this.actionId = 3; this.target = target; }
    public ActionRunnable(BuyWinBack33percFragment target) { this.actionId = 4; this.target = target; }
    public ActionRunnable(BuyWinBack7daysFragment target) { this.actionId = 5; this.target = target; }
    public ActionRunnable(BrowsingCountriesFragment target) { this.actionId = 6; this.target = target; }
    public ActionRunnable(IdtgLeakDetailsFragment target) { this.actionId = 7; this.target = target; }
    public ActionRunnable(IdtgHistoryBreachDetailsFragment target) { this.actionId = 8; this.target = target; }
    public ActionRunnable(MainScreenPagerFragment target) { this.actionId = 9; this.target = target; }
    /**
     * A view argument selects code 10, which uses that view's context and window token to hide the
     * soft keyboard.
     */
    public ActionRunnable(View target) { this.actionId = 10; this.target = target; }

    @Override
    public final void run() {
        // Each case returns right after its action, so one call performs exactly one branch.
        switch (actionId) {
            case 1: {
                OnboardingPagerFragment2 fragment = (OnboardingPagerFragment2) target;
                // This case passes 500, 1300 and 0.3, while cases 2 to 5 share 583, 1166 and 1.0.
                ViewAnimations.Companion.animateViewsIn(new View[]{fragment.getBind().labelView, fragment.getBind().valueView}, 500L, 1300L, 0.3F, null, null);
                return;
            }
            case 2: {
                BuyNowFragment fragment = (BuyNowFragment) target;
                // The new ShowPricingAnimation is the last argument to animateViewsIn; cases 3 to
                // 5 have the same shape, each with its own follow-up object and view list.
                ViewAnimations.Companion.animateViewsIn(new View[]{fragment.getBind().tabLayout, fragment.getBind().contentLayout, fragment.getBind().secondPagerView, fragment.getBind().titleView, fragment.getBind().footerView}, 583L, 1166L, 1.0F, null, new ShowPricingAnimation(fragment));
                return;
            }
            case 3: {
                BuyOffer50PercFragment fragment = (BuyOffer50PercFragment) target;
                ViewAnimations.Companion.animateViewsIn(new View[]{fragment.getBind().tabLayout, fragment.getBind().subtitleView, fragment.getBind().pager, fragment.getBind().actionView}, 583L, 1166L, 1.0F, null, new BuyOffer50PercFadeIn(fragment));
                return;
            }
            case 4: {
                BuyWinBack33percFragment fragment = (BuyWinBack33percFragment) target;
                ViewAnimations.Companion.animateViewsIn(new View[]{fragment.getBind().tabLayout, fragment.getBind().subtitleText, fragment.getBind().titleText, fragment.getBind().tabPager, fragment.getBind().actionText}, 583L, 1166L, 1.0F, null, new WinBack33PercFadeIn(fragment));
                return;
            }
            case 5: {
                BuyWinBack7daysFragment fragment = (BuyWinBack7daysFragment) target;
                ViewAnimations.Companion.animateViewsIn(new View[]{fragment.getBind().tabLayout, fragment.getBind().subtitleText, fragment.getBind().titleText, fragment.getBind().viewPager, fragment.getBind().skipText}, 583L, 1166L, 1.0F, null, new WinBack7DaysFadeIn(fragment));
                return;
            }
            case 6: {
                BrowsingCountriesFragment fragment = (BrowsingCountriesFragment) target;
                // Moves the results list back to its first item.
                fragment.getBind().resultList.scrollToPosition(0);
                return;
            }
            case 7: {
                IdtgLeakDetailsFragment fragment = (IdtgLeakDetailsFragment) target;
                // Clears the option-A flag on the binding without the isAdded check that case 8
                // makes.
                fragment.getBind().setOptionAEnabled(false);
                return;
            }
            case 8: {
                IdtgHistoryBreachDetailsFragment fragment = (IdtgHistoryBreachDetailsFragment) target;
                // Skips the flag update if the fragment is no longer attached when the runnable
                // executes.
                if (fragment.isAdded()) {
                    fragment.getBind().setEnabledFlag(false);
                }

                return;
            }
            case 9: {
                MainScreenPagerFragment fragment = (MainScreenPagerFragment) target;
                // Posted to the view: the pager may have left the screen before it runs.
                if (fragment.getView() == null) return;
                // Starts the floating button's Lottie animation before the three views are handed
                // to animateViewsIn.
                fragment.getBinding().floatingActionButton.playAnimation();
                CircleIndicator indicator = fragment.getBinding().main;
                ImageView image = fragment.getBinding().icon;
                image.setVisibility(View.VISIBLE);
                LottieAnimationView buyNow = fragment.getBinding().floatingActionButton;
                LiveData isTrial = fragment.getLicenseViewModel().isTrial;
                LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                // the buy button is only shown while the license is a trial
                AppExtensionsKt.observeOnce(isTrial, viewLifecycleOwner, new app.core.TaggedObserver(buyNow));
                // The refresh action is cast to Function0 and passed last, in the same position as
                // the follow-up objects in cases 2 to 5.
                ViewAnimations.Companion.animateViewsIn(new View[]{indicator, image, buyNow}, 583L, 1166L, 0.25F, null, (kotlin.jvm.functions.Function0) new MainPagerRefreshAction(fragment));
                return;
            }
            case 10: {
                View view = (View) target;
                Context context = view.getContext();
                // A null context leaves service null instead of failing the lookup.
                Object service = context == null ? null : context.getSystemService("input_method");
                // The instanceof test also rejects a null service, so imm ends up null rather than
                // a cast failing.
                InputMethodManager imm = service instanceof InputMethodManager ? (InputMethodManager) service : null;
                if (imm != null) {
                    // A flags value of 0 asks for no special hide behavior.
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

                return;
            }
        }
    }
}
