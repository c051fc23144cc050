/*
 * Reacts to CompoundButton toggles in three places, picking the handler from the kind fixed by
 * whichever constructor was used and keeping the fragment or field in an untyped target. The
 * browsing switch compares the new checked state with the restricted VPN status and either
 * disconnects, possibly leading to a survey, or starts the activation or permission flow. The
 * settings switch saves a boolean preference, and the third handler toggles password masking on an
 * EditText.
 */
package app.browsing;

import android.content.Context;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.activation.PrivateBrowsingFragmentArgs;
import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import app.dashboard.listeners.PermissionFragment;
import app.util.AppUtils;
import app.util2.AppUtilsKt;

import co.peldator.android.R;
import co.peldator.android.ui.dashboard.activation.ActivationPrivateBrowsingFragment;
import co.peldator.android.ui.dashboard.browsing.BrowsingStartFragment;
import co.peldator.android.ui.dashboard.turnoff.TurnOffSurveyFragment;
import co.peldator.android.ui.settings.SettingsStartFragment;
import co.peldator.android.vpn.NetworkState;

import java.util.HashMap;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SwitchChangeListener implements CompoundButton.OnCheckedChangeListener {
    // Selects the handler: 0 browsing switch, 1 settings switch, 2 password visibility toggle.
    public final int kind;
    /**
     * Cast back to the type that matches kind in each case, so kind and target must stay paired as
     * the constructors set them.
     */
    public final Object target;

    public SwitchChangeListener(BrowsingStartFragment browsingStartFragment) {
        this.kind = 0;
        this.target = browsingStartFragment;
    }

    public SwitchChangeListener(SettingsStartFragment settingsStartFragment) {
        this.kind = 1;
        this.target = settingsStartFragment;
    }

    public SwitchChangeListener(EditText editText) {
        this.kind = 2;
        this.target = editText;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.kind) {
            case 0:
                BrowsingStartFragment browsingStartFragment = (BrowsingStartFragment) this.target;
                NetworkState networkState = browsingStartFragment.getNetworkViewModel().restrictedVpnStatus.getValue();
                // The feature counts as on only when a status exists and is not disabled, and the
                // handler acts only when the new switch state differs from that. Example: with the
                // status disabled (on = false), the user checks the switch (z = true), so the
                // connect path runs. A programmatic setChecked that already matches the status
                // falls through with no effect.
                if (z != (networkState != null && !networkState.isDisabled())) {
                    if (!z) {
                        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                        kotlin.Pair<String, String> str = AnalyticsEvents.disconnectClicked;
                        // The analytics bundle tags this disconnect as coming from the feature
                        // area for the restriction-free feature.
                        Bundle bundle = AppUtils.toBundle(new kotlin.Pair<>("From", "FeatureArea"), new kotlin.Pair<>("Feature", "RestrictionFree"));
                        analyticsTracker.trackEvent(str, bundle, false);
                        browsingStartFragment.getNetworkViewModel().disconnectRestrictedContent();
                        TurnOffSurveyFragment.Companion companion2 = TurnOffSurveyFragment.Companion;
                        Context requireContext = browsingStartFragment.requireContext();
                        if (companion2.shouldShowSurvey(requireContext)) {
                            browsingStartFragment.getBind().footer.toggleSwitch.setChecked(false);
                            LifecycleOwner viewLifecycleOwner = browsingStartFragment.getViewLifecycleOwner();
                            // Navigation to the survey is launched as a coroutine on a scope taken
                            // from the fragment's view lifecycle owner, not from the fragment
                            // itself.
                            BuildersKt.launch(AppUtilsKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> NavigateToSurveyCoroutineKt.navigateToSurveyCoroutine(browsingStartFragment, continuation));
                        }
                    } else {
                        ActivationPrivateBrowsingFragment.Companion companion3 = ActivationPrivateBrowsingFragment.Companion;
                        Context requireContext2 = browsingStartFragment.requireContext();
                        // Until the activation screen has been shown once, the switch is reset to
                        // off and the user is sent there instead, with from=FeatureArea in the
                        // arguments.
                        if (!companion3.hasBeenShown(requireContext2)) {
                            browsingStartFragment.getBind().footer.toggleSwitch.setChecked(false);
                            NavController findNavController = NavHostFragment.findNavController(browsingStartFragment);
                            HashMap hashMap = new HashMap<>();
                            hashMap.put("from", "FeatureArea");
                            findNavController.navigate(R.id.action_browsingStart_to_activationPrivateBrowsing, new PrivateBrowsingFragmentArgs(hashMap, null).toBundle(), null);
                        } else if (!browsingStartFragment.requestVpnPermission(234, null, false)) {
                            browsingStartFragment.getBind().footer.toggleSwitch.setChecked(false);
                            browsingStartFragment.requestVpnPermission(234, null, true);
                        }
                    }
                }
                return;
            case 1:
                SettingsStartFragment settingsStartFragment = (SettingsStartFragment) this.target;
                java.util.Objects.requireNonNull(settingsStartFragment, "this$0");
                Context requireContext3 = settingsStartFragment.requireContext();
                java.util.Objects.requireNonNull(requireContext3, "requireContext()");
                // Writes the checked state straight to the show_inst_webview boolean preference,
                // with no other side effect.
                AppUtilsKt.setBoolPref(requireContext3, "show_inst_webview", z, null, 4);
                return;
            default:
                EditText editText = (EditText) this.target;
                editText.setTransformationMethod(z ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
                // Moves the cursor to the end of the text after the transformation method is
                // swapped, so typing continues after the last character.
                editText.setSelection(editText.length());
                return;
        }
    }
}
