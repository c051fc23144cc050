package app.dispatch2;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.buy.ShowPricingAnimation;
import app.buy2.BuyOffer50PercFadeIn;
import winback.WinBack33PercFadeIn;
import winback.WinBack7DaysFadeIn;
import observer.VisibilityObserver;
import app.mainpager.MainPagerRefreshAction;
import app.onboarding.OnboardingPagerFragment2;
import app.player.AppExtensionsKt;
import app.player.ViewAnimations;
import app.billing.repository.TaskDispatcher;
import worker.TaskWorker;
import core.RefreshController;
import events.EventCallback;
import events.EventDispatcher;
import events.EventListener;
import video.VideoSurfaceView;

import co.peldator.android.ui.buy.BuyNowFragment;
import co.peldator.android.ui.buy.offer.BuyOffer50PercFragment;
import co.peldator.android.ui.buy.winback.BuyWinBack33percFragment;
import co.peldator.android.ui.buy.winback.BuyWinBack7daysFragment;
import co.peldator.android.ui.dashboard.browsing.BrowsingCountriesFragment;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgLeakDetailsFragment;
import co.peldator.android.ui.dashboard.identity.idtg.history.IdtgHistoryBreachDetailsFragment;
import co.peldator.android.ui.mainpager.MainScreenPagerFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.pushwoosh.inapp.view.RichMediaWebActivity;

import java.util.Arrays;

import me.relex.circleindicator.CircleIndicator;

/**
 * Runnable that performs one of several deferred actions on its target, selected by {@link #actionId}.
 */
public final class ActionRunnable implements Runnable {

    /**
     * Set only by the constructor overload chosen, so each target type maps to one id. The run
     * method casts the target by this id, so the id and the target type must always match.
     */
    public final int actionId;
    public final Object target;

    public ActionRunnable(OnboardingPagerFragment2 target) { this.actionId = 1; this.target = target; }
    public ActionRunnable(BuyNowFragment target) { this.actionId = 2; this.target = target; }
    public ActionRunnable(BuyOffer50PercFragment target) { this.actionId = 3; this.target = target; }
    public ActionRunnable(BuyWinBack33percFragment target) { this.actionId = 4; this.target = target; }
    public ActionRunnable(BuyWinBack7daysFragment target) { this.actionId = 5; this.target = target; }
    public ActionRunnable(BrowsingCountriesFragment target) { this.actionId = 6; this.target = target; }
    public ActionRunnable(IdtgLeakDetailsFragment target) { this.actionId = 7; this.target = target; }
    public ActionRunnable(IdtgHistoryBreachDetailsFragment target) { this.actionId = 8; this.target = target; }
    public ActionRunnable(MainScreenPagerFragment target) { this.actionId = 9; this.target = target; }
    public ActionRunnable(View target) { this.actionId = 10; this.target = target; }
    public ActionRunnable(TaskWorker target) { this.actionId = 11; this.target = target; }
    public ActionRunnable(RefreshController target) { this.actionId = 12; this.target = target; }
    public ActionRunnable(EventDispatcher.PendingEvent target) { this.actionId = 13; this.target = target; }
    public ActionRunnable(EventCallback target) { this.actionId = 14; this.target = target; }
    public ActionRunnable(MediaCodec target) { this.actionId = 15; this.target = target; }
    public ActionRunnable(com.google.android.exoplayer2.ui.b_2 target) { this.actionId = 16; this.target = target; }
    public ActionRunnable(VideoSurfaceView target) { this.actionId = 17; this.target = target; }
    public ActionRunnable(com.google.firebase.installations.a_2 target) { this.actionId = 18; this.target = target; }
    public ActionRunnable(RichMediaWebActivity target) { this.actionId = 19; this.target = target; }
    public ActionRunnable(com.pushwoosh.inapp.view.f target) { this.actionId = 20; this.target = target; }
    public ActionRunnable(com.pushwoosh.inapp.view.c_2 target) { this.actionId = 21; this.target = target; }
    public ActionRunnable(com.pushwoosh.internal.utils.a_2 target) { this.actionId = 22; this.target = target; }

    @Override
    public final void run() {
        // Each case casts the target to the type its id implies and returns. A mismatched pair
        // would throw ClassCastException here.
        switch (actionId) {
            case 0: {
                ChatRepoImpl repo = (ChatRepoImpl) target;
                // The repository is locked before its tracker. Code elsewhere that takes both
                // locks in the opposite order could deadlock against this.
                synchronized (repo) {
                    repo.initialized = false;
                    ChatRepoImpl.StateTracker tracker = repo.stateTracker;
                    // reset all trigger states and request a resync
                    synchronized (tracker) {
                        Arrays.fill(tracker.triggerStates, false);
                        tracker.needsSync = true;
                    }
                }

                return;
            }
            case 1: {
                OnboardingPagerFragment2 fragment = (OnboardingPagerFragment2) target;
                // The mask 48 sets bits 4 and 5, so both trailing null arguments take their
                // defaults.
                ViewAnimations.Companion.animateViewsIn(new View[]{fragment.getBind().labelView, fragment.getBind().valueView}, 500L, 1300L, 0.3F, null, null);
                return;
            }
            case 2: {
                BuyNowFragment fragment = (BuyNowFragment) target;
                // The mask 18 sets bits 1 and 4, so the second and fifth arguments take their
                // defaults. The 0L passed here is not used.
                ViewAnimations.Companion.animateViewsIn$default(ViewAnimations.Companion, new View[]{fragment.getBinding().tabPagerPrices, fragment.getBinding().containerTextLogos, fragment.getBinding().pagerPrices, fragment.getBinding().btnManageAccount, fragment.getBinding().txtRefresh}, 0L, 1166L, 1.0F, null, new ShowPricingAnimation(fragment), 18);
                return;
            }
            case 3: {
                BuyOffer50PercFragment fragment = (BuyOffer50PercFragment) target;
                ViewAnimations.Companion.animateViewsIn$default(ViewAnimations.Companion, new View[]{fragment.getBinding().tabPagerPrices, fragment.getBinding().textView16, fragment.getBinding().pagerPrices, fragment.getBinding().txtRefresh}, 0L, 1166L, 1.0F, null, new BuyOffer50PercFadeIn(fragment), 18);
                return;
            }
            case 4: {
                BuyWinBack33percFragment fragment = (BuyWinBack33percFragment) target;
                ViewAnimations.Companion.animateViewsIn$default(ViewAnimations.Companion, new View[]{fragment.getBinding().tabPagerPrices, fragment.getBinding().textView15, fragment.getBinding().textView16, fragment.getBinding().pagerPrices, fragment.getBinding().txtRefresh}, 0L, 1166L, 1.0F, null, new WinBack33PercFadeIn(fragment), 18);
                return;
            }
            case 5: {
                BuyWinBack7daysFragment fragment = (BuyWinBack7daysFragment) target;
                ViewAnimations.Companion.animateViewsIn$default(ViewAnimations.Companion, new View[]{fragment.getBinding().tabPagerPrices, fragment.getBinding().textView15, fragment.getBinding().textView16, fragment.getBinding().pagerPrices, fragment.getBinding().txtRefresh}, 0L, 1166L, 1.0F, null, new WinBack7DaysFadeIn(fragment), 18);
                return;
            }
            case 6: {
                BrowsingCountriesFragment fragment = (BrowsingCountriesFragment) target;
                fragment.getBind().resultList.scrollToPosition(0);
                return;
            }
            case 7: {
                IdtgLeakDetailsFragment fragment = (IdtgLeakDetailsFragment) target;
                fragment.getBind().setOptionAEnabled(false);
                return;
            }
            case 8: {
                IdtgHistoryBreachDetailsFragment fragment = (IdtgHistoryBreachDetailsFragment) target;
                // Skips the binding once the fragment is no longer added, since this can run after
                // the fragment detaches.
                if (fragment.isAdded()) {
                    fragment.getBind().setEnabledFlag(false);
                }

                return;
            }
            case 9: {
                MainScreenPagerFragment fragment = (MainScreenPagerFragment) target;
                fragment.getBinding().btnBuyNow.h();
                CircleIndicator indicator = fragment.getBinding().indicator;
                ImageView image = fragment.getBinding().imageView;
                // The image is made visible before the fade-in, so it animates in instead of
                // staying hidden.
                image.setVisibility(View.VISIBLE);
                LottieAnimationView buyNow = fragment.getBinding().btnBuyNow;
                LiveData isTrial = fragment.getLicenseViewModel().isTrial;
                LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                // the buy button is only shown while the license is a trial
                AppExtensionsKt.observeOnce(isTrial, viewLifecycleOwner, new VisibilityObserver(buyNow));
                ViewAnimations.Companion.animateViewsIn$default(ViewAnimations.Companion, new View[]{indicator, image, buyNow}, 0L, 1166L, 0.25F, null, new MainPagerRefreshAction(fragment), 18);
                return;
            }
            case 10: {
                View view = (View) target;
                Context context = view.getContext();
                // Does nothing when there is no context or the service is not an
                // InputMethodManager.
                Object service = context == null ? null : context.getSystemService("input_method");
                InputMethodManager imm = service instanceof InputMethodManager ? (InputMethodManager) service : null;
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

                return;
            }
            case 11: {
                TaskWorker worker = (TaskWorker) target;
                // Posts the dispatcher instead of running it here, so it runs whenever the
                // worker's queue handles it.
                worker.queue.post(new TaskDispatcher(worker));
                return;
            }
            case 12: {
                RefreshController controller = (RefreshController) target;
                controller.refresh();
                return;
            }
            case 13: {
                EventDispatcher.PendingEvent pending = (EventDispatcher.PendingEvent) target;
                // The dispatched flag makes delivery happen at most once. A second run of the same
                // pending event is a no-op.
                if (!pending.dispatched) {
                    EventListener listener = pending.listener;
                    if (listener != null) {
                        listener.onEvent(pending.event);
                    }
                    // The event is removed and marked dispatched even when it has no listener, so
                    // it never stays pending.
                    pending.this$0.pendingEvents.remove(pending);
                    pending.dispatched = true;
                }

                return;
            }
            case 14: {
                EventCallback callback = (EventCallback) target;
                // Completes the callback with a null result.
                callback.onResult(null);
                return;
            }
            case 15: {
                MediaCodec codec = (MediaCodec) target;
                codec.start();
                return;
            }
            case 16: {
                com.google.android.exoplayer2.ui.b_2 controlView = (com.google.android.exoplayer2.ui.b_2) target;
                controlView.g(false);
                return;
            }
            case 17: {
                VideoSurfaceView view = (VideoSurfaceView) target;
                Surface surface = view.surface;
                // notify listeners, then release the surface and its texture
                if (surface != null) {
                    // Listeners are told before the surface is released, while it is still valid.
                    for (VideoSurfaceView.SurfaceListener listener : view.listeners) {
                        listener.onSurfaceReleased(surface);
                    }
                }

                SurfaceTexture texture = view.surfaceTexture;
                if (texture != null) {
                    texture.release();
                }

                if (surface != null) {
                    surface.release();
                }

                // Nulling both fields makes a repeated run skip every release call.
                view.surfaceTexture = null;
                view.surface = null;
                return;
            }
            case 18: {
                com.google.firebase.installations.a_2 installations = (com.google.firebase.installations.a_2) target;
                installations.a(false);
                return;
            }
            case 19: {
                RichMediaWebActivity activity = (RichMediaWebActivity) target;
                RichMediaWebActivity.d(activity);
                return;
            }
            case 20: {
                com.pushwoosh.inapp.view.f view = (com.pushwoosh.inapp.view.f) target;
                com.pushwoosh.inapp.view.f.a(view);
                return;
            }
            case 21: {
                com.pushwoosh.inapp.view.c_2 view = (com.pushwoosh.inapp.view.c_2) target;
                view.close();
                return;
            }
            // Handles id 22 and any id without its own case. Any other target type fails the cast.
            default:
                com.pushwoosh.internal.utils.a_2.a((com.pushwoosh.internal.utils.a_2) target);
                return;
        }
    }
}
