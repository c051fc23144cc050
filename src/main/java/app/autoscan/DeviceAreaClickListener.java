package app.autoscan;

import android.net.Uri;
import android.view.View;

import app.analytics.AffidTrack;
import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import app.player.AppExtensionsKt;

import co.peldator.android.ui.dashboard.device.DeviceAreaFragment;

import java.util.Objects;

import v7.h;

/**
 * kind picks the action. 0 starts a virus scan, and any other value opens the survey page.
 */
public final class DeviceAreaClickListener implements View.OnClickListener {
    public final DeviceAreaFragment fragment;
    public final int kind;

    public DeviceAreaClickListener(DeviceAreaFragment deviceAreaFragment, int id) {
        this.kind = id;
        this.fragment = deviceAreaFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                fragment.startVirusScan();
                return;
            }
            default: {
                DeviceAreaFragment this$0 = this.fragment;
                DeviceAreaFragment.Companion deviceCompanion = DeviceAreaFragment.companion;
                h.i(this$0, "this$0");
                Objects.requireNonNull(DeviceAreaFragment.companion);
                // The page opens in a custom tab from this fragment, with the current affid
                // appended to its query string.
                AppExtensionsKt.openCustomTabFromFragment(this$0,
                        Uri.parse("https://survey.alchemer.com/s3/6422887/Example-Device-Area-Survey/?peldator_mobile_version=1.9.4.365512&affid="
                        + AffidTrack.affid + "&os_and_version=Android"));
                AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                AnalyticsEvents.Companion companion2 = AnalyticsEvents.companion;
                // In the defaults mask 6, bits 1 and 2 are set. The null and false passed here are
                // replaced by the function's defaults.
                AnalyticsTracker.logEvent$default(analyticsTracker, AnalyticsEvents.surveyButtonClicked, null, false, 6);
                return;
            }
        }
    }
}
