/*
 * Reacts to each navigation change in MainActivity in three steps. It shows or hides the bottom
 * sheet by destination group, plays the root or standalone transition animation at most once per
 * switch between groups, and sends an app_navigation chat event for a few destinations. The
 * activity's animateEntry flag carries state between calls and records whether the root-entry
 * animation has run since the last standalone destination.
 */
package app.callbacks;

import android.animation.AnimatorSet;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.analytics.ChatEvents;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import app.dashboard.listeners.NavDestinations;
import app.databinding.AbstractPlayerBinding;
import app.event.AppPage;
import app.event.FeatureType;
import kotlin.Pair;
import app.util.AppUtils;
import co.peldator.android.R;
import co.peldator.android.ui.MainActivity;

public final class NavDestinationListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    @Override
    public final void onDestinationChanged(
            NavController controller, NavDestination destination, Bundle bundle) {
        MainActivity activity = this.activity;
        MainActivity.Companion companion = MainActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(destination, "destination");
        NavDestinations.Companion navCompanion = NavDestinations.Companion;
        NavDestinations.Companion navCompanion2 = NavDestinations.Companion;
        // Visibility is set on every change, so leaving a listed destination hides the sheet
        // again.
        boolean showBottomSheet = ArraysKt.contains(NavDestinations.allDestinationIds, destination.getId());
        Bundle paramsBundle = null;
        // The bottom sheet is shown only on the listed destinations
        if (showBottomSheet) {
            AbstractPlayerBinding bind = activity.bind;
            if (bind != null) {
                bind.bottomSheet.setVisibility(View.VISIBLE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bind");
                throw null;
            }
        } else {
            AbstractPlayerBinding bind = activity.bind;
            if (bind != null) {
                bind.bottomSheet.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bind");
                throw null;
            }
        }
        // Entering a root destination
        if (ArraysKt.contains(NavDestinations.rootDestinationIds, destination.getId()) && !activity.animateEntry) {
            AnimatorSet expandAnimator = activity.anim4;
            // A null animator is skipped, but the flag still changes.
            if (expandAnimator != null) {
                expandAnimator.start();
            }
            activity.animateEntry = true;
        }

        // Leaving to a standalone destination
        if (ArraysKt.contains(NavDestinations.standaloneDestinationIds, destination.getId()) && activity.animateEntry) {
            AnimatorSet shrinkAnim = activity.anim3;
            if (shrinkAnim != null) {
                shrinkAnim.start();
            }
            activity.animateEntry = false;
        }

        // Each case sets one key: area for the feature start screens, and page for the license,
        // device limit and settings screens. The three buy destinations all share LICENSE_EXPIRED.
        switch (destination.getId()) {
            case R.id.browsingStartFragment:
                paramsBundle = AppUtils.toBundle(
                        new Pair<>("area", FeatureType.BROWSING.getName()));
                break;
            case R.id.buyNowFragment:
            case R.id.buyWinBack33percFragment:
            case R.id.buyWinBack7daysFragment:
                paramsBundle = AppUtils.toBundle(
                        new Pair<>("page", AppPage.LICENSE_EXPIRED.getName()));
                break;
            case R.id.device_limit:
                paramsBundle = AppUtils.toBundle(new Pair<>("page", AppPage.DEVICE_LIMIT.getName()));
                break;
            case R.id.idtgStartFragment:
                paramsBundle = AppUtils.toBundle(
                        new Pair<>("area", FeatureType.IDENTITY.getName()));
                break;
            case R.id.networkingStartFragment:
                paramsBundle = AppUtils.toBundle(
                        new Pair<>("area", FeatureType.NETWORK.getName()));
                break;
            case R.id.settingsStartFragment:
                paramsBundle = AppUtils.toBundle(
                        new Pair<>("page", AppPage.SETTINGS.getName()));
                break;
            default:
                break;
        }
        // Destinations without a case leave the bundle null and send no event.
        if (paramsBundle != null) {
            ChatEvents.sendChatEvent(new ChatEvents.ChatEvent("app_navigation", paramsBundle));
        }
    }

    public NavDestinationListener(MainActivity activity) {
        this.activity = activity;
    }
}
