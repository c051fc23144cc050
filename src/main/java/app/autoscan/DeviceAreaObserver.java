/*
 * Reacts to one value from a device-area LiveData, in one of two ways fixed by which constructor
 * was used. Kind 0 expects a ScheduleInterval and opens the autoscan period dialog. Kind 1 expects
 * a Boolean for whether viruses were found, and either shows the virus list or starts a scan.
 */
package app.autoscan;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import antivirus.AutoscanPeriodDialog;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import app.repository.ScheduleInterval;

import co.peldator.android.R;
import co.peldator.android.ui.dashboard.device.DeviceAreaFragment;

import app.util.AppUtils;
import kotlin.Pair;
import kotlin.jvm.internal.Ref;

public final class DeviceAreaObserver implements Observer {
    public final DeviceAreaFragment fragment;
    public final int kind;
    public final NavController navController;


    /**
     * Both constructors take the same parameter types in swapped order, and that order alone sets
     * kind: fragment first gives 0, and NavController first gives 1.
     */
    public DeviceAreaObserver(DeviceAreaFragment deviceAreaFragment, NavController navController) {
        this.kind = 0;
        this.fragment = deviceAreaFragment;
        this.navController = navController;
    }

    public DeviceAreaObserver(NavController navController, DeviceAreaFragment deviceAreaFragment) {
        this.kind = 1;
        this.navController = navController;
        this.fragment = deviceAreaFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                final DeviceAreaFragment this$0 = this.fragment;
                final NavController navController = this.navController;
                ScheduleInterval it = (ScheduleInterval) obj;
                Context requireContext = this$0.requireContext();
                final AutoscanPeriodDialog autoscanPeriodDialog = new AutoscanPeriodDialog(requireContext, it);
                // The dialog is created before the event so that its periodName can label the
                // current interval in the bundle under AutoscanState.
                AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getAntivirusAutoscanSettingsShown(), AppUtils.toBundle(new Pair<>("AutoscanState", autoscanPeriodDialog.periodName(it))), false);
                // Ref.ObjectRef is a mutable holder. It is seeded with the interval shown on
                // opening and passed to the listener, which can replace element without a new
                // holder.
                final Ref.ObjectRef<ScheduleInterval> selectedInterval = new Ref.ObjectRef<>();
                selectedInterval.element = it;
                autoscanPeriodDialog.setOnPeriodSelected(new AutoScanStateListener(selectedInterval, navController, autoscanPeriodDialog, this$0));
                autoscanPeriodDialog.show();
                return;
            }
            default: {
                NavController navController2 = this.navController;
                DeviceAreaFragment this$02 = this.fragment;
                // The value is unboxed, so it must be a non-null Boolean. When it is false, a scan
                // click is tracked as coming from FeatureAntivirus and a scan starts.
                Boolean bool = (Boolean) obj;
                if (bool.booleanValue()) {
                    navController2.navigate(R.id.action_deviceStart_to_antivirusList, null, null);
                    return;
                }
                AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.scanForVirusesClicked, AppUtils.toBundle(new Pair<>("From", "FeatureAntivirus")), false);
                this$02.navigateToScan();
                return;
            }
        }
    }
}
