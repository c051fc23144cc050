/*
 * Maps a click on the location-permission screens to one of several PermissionFragment actions
 * selected by kind: opening this app's settings page, asking support through a preset chat
 * message, re-checking the permission, opening system location settings, or requesting fine
 * location. Kinds 1, 3 and 5 do the same thing, and any kind above 5 or below 0 falls to the
 * default permission request.
 */
package app.dashboard.listeners;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import co.peldator.android.R;

public final class PermissionClickListener implements android.view.View.OnClickListener {
    public final PermissionFragment fragment;
    // Selects which of the bundled handlers onClick runs.
    public final int kind;

    /**
     * The fragment is stored for every kind; only onClick reads kind.
     */
    public PermissionClickListener(PermissionFragment permissionFragment, int i) {
        this.kind = i;
        switch (i) {
            default:
                this.fragment = permissionFragment;
        }
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.kind) {
            case 0:
                PermissionFragment owner = this.fragment;
                android.content.Intent intent = new android.content.Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The URI has the form package:<name> with the hosting activity's package, so the
                // settings screen opens on this app; requireActivity throws if the fragment is not
                // attached.
                intent.setData(android.net.Uri.fromParts("package", owner.requireActivity().getPackageName(), null));
                owner.startActivity(intent);
                break;
            case 1:
                PermissionFragment permissionFragment = this.fragment;
                String string = permissionFragment.getString(R.string.chat_preset_message_location_permission);
                permissionFragment.sendPresetMessage(string);
                break;
            case 2:
                PermissionFragment owner2 = this.fragment;
                owner2.checkLocationPermission();
                break;
            case 3:
                PermissionFragment permissionFragment2 = this.fragment;
                String string2 = permissionFragment2.getString(R.string.chat_preset_message_location_permission);
                permissionFragment2.sendPresetMessage(string2);
                break;
            case 4:
                PermissionFragment owner3 = this.fragment;
                // The fragment receives the outcome in onActivityResult under request code 2345.
                owner3.startActivityForResult(new android.content.Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 2345);
                break;
            case 5:
                PermissionFragment permissionFragment3 = this.fragment;
                String string3 = permissionFragment3.getString(R.string.chat_preset_message_location_permission);
                permissionFragment3.sendPresetMessage(string3);
                break;
            default:
                PermissionFragment owner4 = this.fragment;
                AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                AnalyticsEvents.Companion companion = AnalyticsEvents.Companion;
                AnalyticsEvents.Companion companion2 = AnalyticsEvents.Companion;
                AnalyticsTracker.logEvent(analyticsTracker, AnalyticsEvents.letsAllowAccessToYourLocationClicked, app.util.AppUtils.toBundle(new kotlin.Pair<>("Action", "Next")), false, 4);
                // The user's answer arrives in the fragment's onRequestPermissionsResult under
                // request code 151; the Next event is logged before the dialog is shown.
                owner4.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 151);
        }
    }
}
