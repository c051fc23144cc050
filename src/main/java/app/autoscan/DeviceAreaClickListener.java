/*
 * Handles a device-area click by the kind given at construction: kind 0 starts a scan through the
 * fragment, and any other kind opens a survey page in a custom tab.
 */
package app.autoscan;

import android.net.Uri;
import android.view.View;

import app.analytics.AffidTrack;
import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import app.player.AppExtensionsKt;

import co.peldator.android.ui.dashboard.device.DeviceAreaFragment;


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
                fragment.navigateToScan();
                return;
            }
            // Every kind other than 0 ends here. The current affid is placed in the page's query
            // string, and the survey event is tracked after the tab is requested.
            default: {
                DeviceAreaFragment this$0 = this.fragment;
                AppExtensionsKt.openCustomTabFromFragment(this$0,
                        Uri.parse("https://survey.alchemer.com/s3/6422887/Example-Device-Area-Survey/?peldator_mobile_version=1.9.4.365512&affid="
                        + AffidTrack.INSTANCE.getAffid() + "&os_and_version=Android"));
                AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getSurveyButtonClicked(), null, false);
                return;
            }
        }
    }
}
