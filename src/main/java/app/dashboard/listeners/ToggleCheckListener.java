/*
 * Reacts to the protection switches on two screens: the quick actions VPN card (ordinal 0) and the
 * networking area's public Wi-Fi switch (ordinal 1), each set by its own constructor. Turning a
 * switch on starts protection; if the activation screen has never been shown, it instead unchecks
 * the switch and navigates to that activation screen. Turning it off may open the turn-off survey
 * and then disables the feature. The quick actions branch compares the switch with the live VPN
 * state to ignore programmatic updates, while the networking branch uses the resetting flag
 * instead.
 */
package app.dashboard.listeners;

import android.content.Context;
import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.navigation.NavController;

import co.peldator.android.R;
import co.peldator.android.ui.dashboard.QuickActionsFragment;
import co.peldator.android.ui.dashboard.activation.ActivationPrivateBrowsingFragment;
import co.peldator.android.ui.dashboard.activation.ActivationPublicWifiFragment;
import co.peldator.android.ui.dashboard.networking.NetworkingStartFragment;
import co.peldator.android.ui.dashboard.turnoff.TurnOffSurveyFragment;
import co.peldator.android.vpn.NetworkState;

import com.airbnb.lottie.LottieAnimationView;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import app.activation.PrivateBrowsingFragmentArgs;
import app.player.AppExtensionsKt;
import app.util.AppUtils;
import app.util2.AppUtilsKt;

import java.util.HashMap;
import java.util.Objects;

public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int caseIndex;
    public final NavController navController;
    public final Object owner;
    /**
     * True only while the networking branch unchecks its own switch. When this listener is
     * attached to that switch, the nested callback caused by setChecked sees the flag and returns
     * at once.
     */
    private boolean resetting;

    public ToggleCheckListener(QuickActionsFragment fragment, NavController navController) {
        this.caseIndex = 0;
        this.owner = fragment;
        this.navController = navController;
    }

    public ToggleCheckListener(NetworkingStartFragment fragment, NavController navController) {
        this.caseIndex = 1;
        this.owner = fragment;
        this.navController = navController;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.caseIndex) {
            case 0:
                QuickActionsFragment quickActionsFragment = (QuickActionsFragment) this.owner;
                NavController nav = this.navController;
                NetworkState networkState = quickActionsFragment.getNetworkViewModel().vpnStatus.getValue();
                // Acts only when the switch disagrees with the VPN state, with a null state
                // counting as off. Example: after an uncheck below, the callback arrives with
                // false while the VPN is still off, so the two match and nothing runs again.
                if (isChecked != (networkState != null && !networkState.isDisabled())) {
                    AnalyticsTracker.trackEventWithDefaults(AnalyticsTracker.INSTANCE, AnalyticsEvents.quickActionsVPNBlockClicked, AppUtils.toBundle(new kotlin.Pair<>("QuickAction", "RestrictionFree"), new kotlin.Pair<>("position", isChecked ? "On" : "Off")), false, 4);
                    if (isChecked) {
                        ActivationPrivateBrowsingFragment.Companion companion = ActivationPrivateBrowsingFragment.Companion;
                        Context requireContext = quickActionsFragment.requireContext();
                        // When the activation screen has already been seen, permission is
                        // requested directly, and a false result from requestVpnPermission
                        // unchecks the switch again.
                        if (companion.hasBeenShown(requireContext)) {
                            if (!quickActionsFragment.requestVpnPermission(234, null, false)) {
                                compoundButton.setChecked(false);
                                return;
                            }
                            return;
                        }
                        // On first use, the switch is reset before opening the activation screen,
                        // which gets from="QuickActionsVPN" in its arguments.
                        compoundButton.setChecked(false);
                        HashMap hashMap = new HashMap();
                        hashMap.put("from", "QuickActionsVPN");
                        nav.navigate(R.id.action_quick_action_to_activationPrivateBrowsing, new PrivateBrowsingFragmentArgs(hashMap, null).toBundle(), null);
                        return;
                    }
                    TurnOffSurveyFragment.Companion companion2 = TurnOffSurveyFragment.Companion;
                    Context requireContext2 = quickActionsFragment.requireContext();
                    // The survey is only an extra screen: disconnectRestrictedContent runs in both
                    // cases, after navigation when the survey opens.
                    if (companion2.shouldShowSurvey(requireContext2)) {
                        HashMap hashMap2 = new HashMap();
                        hashMap2.put("from", "QuickActionsVPN");
                        Bundle bundle = new Bundle();
                        if (hashMap2.containsKey("from")) {
                            bundle.putString("from", (String) hashMap2.get("from"));
                        } else {
                            bundle.putString("from", null);
                        }
                        nav.navigate(R.id.action_quick_action_to_turnOffSurvey, bundle, null);
                        quickActionsFragment.getNetworkViewModel().disconnectRestrictedContent();
                    } else {
                        quickActionsFragment.getNetworkViewModel().disconnectRestrictedContent();
                    }
                    // This is logged for every turn-off, with or without the survey.
                    AnalyticsTracker.trackEventWithDefaults(AnalyticsTracker.INSTANCE, AnalyticsEvents.disconnectClicked, AppUtils.toBundle(new kotlin.Pair<>("From", "QuickActionsVPN"), new kotlin.Pair<>("Feature", "RestrictionFree")), false, 4);
                    return;
                }
                return;
            default:
                NetworkingStartFragment networkingStartFragment = (NetworkingStartFragment) this.owner;
                NavController navController = this.navController;
                if (this.resetting) {
                    return;
                }
                // There is no comparison with the current protection state. Every change of the
                // switch, except the reset below, runs one of the two paths below.
                if (isChecked) {
                    ActivationPublicWifiFragment.Companion companion3 = ActivationPublicWifiFragment.Companion;
                    Context requireContext3 = networkingStartFragment.requireContext();
                    Objects.requireNonNull(companion3);

                    // The preference, read with a default of false, records whether the activation
                    // screen was already seen; on first use the switch is pushed back off.
                    if (AppUtilsKt.getBoolPref(requireContext3, "ActivationPublicWifiFragmentShown", false, null, 4)) {
                        // With protection on, the location permission check runs, then the
                        // animation plays forward at normal speed.
                        networkingStartFragment.checkLocationPermission();
                        LottieAnimationView lottieAnimationView = networkingStartFragment.getBind().bindingHolder.animationView;
                        lottieAnimationView.setSpeed(1.0f);
                        lottieAnimationView.playAnimation();
                        return;
                    } else {
                        // The flag is set and cleared around the call so that only this
                        // programmatic uncheck is ignored. Without it, the nested callback would
                        // take the turn-off path and disable secure Wi-Fi.
                        this.resetting = true;
                        networkingStartFragment.getBind().bindingHolder.toggleSwitch.setChecked(false);
                        this.resetting = false;
                        // Navigation is guarded because navigate throws for an action the current
                        // destination does not own, as after a quick second tap.
                        if (AppExtensionsKt.isCurrentDestination(navController, R.id.networkingStartFragment)) {
                            HashMap hashMap3 = new HashMap();
                            hashMap3.put("from", "FeatureArea");
                            navController.navigate(R.id.action_networkingStart_to_activationPublicWifiFragment, new PrivateBrowsingFragmentArgs(hashMap3, null).toBundle(), null);
                            return;
                        }
                        return;
                    }
                }
                TurnOffSurveyFragment.Companion companion4 = TurnOffSurveyFragment.Companion;
                Context requireContext4 = networkingStartFragment.requireContext();
                // Both conditions must hold for the survey to open; otherwise the switch still
                // turns off below without it.
                if (companion4.shouldShowSurvey(requireContext4) && AppExtensionsKt.isCurrentDestination(navController, R.id.networkingStartFragment)) {
                    HashMap hashMap4 = new HashMap();
                    hashMap4.put("from", "AreaNetwork");
                    Bundle bundle2 = new Bundle();
                    if (hashMap4.containsKey("from")) {
                        bundle2.putString("from", (String) hashMap4.get("from"));
                    } else {
                        bundle2.putString("from", null);
                    }
                    navController.navigate(R.id.action_networkingStart_to_turnOffSurvey, bundle2, null);
                }
                // Turning off always reverses the animation (speed -1) and disables secure Wi-Fi,
                // whether or not the survey opened.
                LottieAnimationView lottieAnimationView2 = networkingStartFragment.getBind().bindingHolder.animationView;
                lottieAnimationView2.setSpeed(-1.0f);
                lottieAnimationView2.playAnimation();
                networkingStartFragment.getActivityViewModel().disableSecureWifi(true);
                return;
        }
    }
}
