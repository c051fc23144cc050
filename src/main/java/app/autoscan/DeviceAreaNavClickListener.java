/*
 * Routes clicks on device-area cards by the kind given at construction. Kinds 0 and 1 do not
 * navigate at once: they pass a ViewModel LiveData to observeOnce with a DeviceAreaObserver, and
 * that observer decides where to go when a value arrives. Any other kind reads the spyware flag
 * directly and navigates straight away.
 */
package app.autoscan;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import app.player.AppExtensionsKt;

import co.peldator.android.R;
import co.peldator.android.ui.dashboard.device.DeviceAreaFragment;


public final class DeviceAreaNavClickListener implements View.OnClickListener {
    public final DeviceAreaFragment fragment;
    public final int kind;
    public final NavController navController;

    public DeviceAreaNavClickListener(DeviceAreaFragment deviceAreaFragment, NavController navController, int id) {
        this.kind = id;
        this.fragment = deviceAreaFragment;
        this.navController = navController;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // The observer is built with the NavController first, which selects its kind 1 branch:
            // a true hasVirus opens the virus list, and otherwise a scan starts.
            case 0: {
                DeviceAreaFragment this$0 = this.fragment;
                NavController navController = this.navController;
                LiveData live = this$0.getAntivirusViewModel().hasVirus;
                LifecycleOwner owner = this$0.getViewLifecycleOwner();
                AppExtensionsKt.observeOnce(live, owner, new DeviceAreaObserver(navController, this$0));
                return;
            }
            // Here the fragment comes first, which selects the observer's kind 0 branch and shows
            // the autoscan period dialog. The settings click is tracked before the value is
            // awaited.
            case 1: {
                final DeviceAreaFragment this$02 = this.fragment;
                final NavController navController2 = this.navController;
                AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getAntivirusCardSettingsButtonClicked(), null, false);
                LiveData singleLiveEvent = this$02.getAntivirusViewModel().autoScanPeriod;
                LifecycleOwner viewLifecycleOwner = this$02.getViewLifecycleOwner();
                AppExtensionsKt.observeOnce(singleLiveEvent, viewLifecycleOwner, new DeviceAreaObserver(this$02, navController2));
                return;
            }
            default: {
                DeviceAreaFragment this$03 = this.fragment;
                NavController navController3 = this.navController;
                // Boolean.TRUE.equals treats a value not yet set (null) the same as false, so the
                // user goes to the scan process and the start-scan event is tracked.
                if (Boolean.TRUE.equals(this$03.getSpywareViewModel().spywareFound.getValue())) {
                    navController3.navigate(R.id.action_deviceStart_to_spywareList, null, null);
                    return;
                } else {
                    navController3.navigate(R.id.action_deviceStart_to_spyScanProcess, null, null);
                    AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getSpywareDetectorStartScanClicked(), null, false);
                    return;
                }
            }
        }
    }
}
