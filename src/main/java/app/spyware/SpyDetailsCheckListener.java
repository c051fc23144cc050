/*
 * Handles two checkboxes of the spyware details screen with one listener class, the branch chosen
 * by action. Each change stores the new checked state in the fragment's binding and logs an
 * analytics event, on both checking and unchecking. Only checking also hands a pixel offset to
 * scrollToYDelayed for the scroll container.
 */
package app.spyware;

import android.content.Context;
import android.util.TypedValue;
import android.widget.CompoundButton;

import androidx.core.widget.NestedScrollView;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import co.peldator.android.ui.dashboard.device.spyware.details.SpyDetailsFragment;
import app.player.AppExtensionsKt;

public final class SpyDetailsCheckListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * 0 selects the first checkbox's handling; any other value falls to the default branch for the
     * second.
     */
    public final int action;
    public final SpyDetailsFragment fragment;

    public SpyDetailsCheckListener(SpyDetailsFragment spyDetailsFragment, int i){
        this.action = i;
        this.fragment = spyDetailsFragment;
    }


    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z){
        switch(action){
            case 0: {
                SpyDetailsFragment spyDetailsFragment = fragment;
                spyDetailsFragment.getBinding().setCheckedOne(z);
                AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                AnalyticsEvents.Companion companion = AnalyticsEvents.Companion;
                tracker.trackEvent(companion.getSpywareDetailsShownWhatShouldIDoClicked(), null, false);
                // Unchecking leaves the scroll position alone.
                if(z){
                    NestedScrollView nestedScrollView = spyDetailsFragment.getBinding().containerScroll;
                    Context context = spyDetailsFragment.requireContext();
                    // Unit 1 is dip, so 64 dp becomes pixels for the current density, e.g. 128 px
                    // at density 2.0; the float result is truncated.
                    AppExtensionsKt.scrollToYDelayed(nestedScrollView, (int) TypedValue.applyDimension(1, 64.0f, context.getResources().getDisplayMetrics()));
                    return;
                }
                return;
            }

            default: {
                SpyDetailsFragment spyDetailsFragment2 = fragment;
                spyDetailsFragment2.getBinding().setCheckedTwo(z);
                AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                AnalyticsEvents.Companion companion = AnalyticsEvents.Companion;
                tracker.trackEvent(companion.getSpywareDetailsShownWhyIsItRiskyClicked(), null, false);
                if(z){
                    NestedScrollView nestedScrollView2 = spyDetailsFragment2.getBinding().containerScroll;
                    Context context2 = spyDetailsFragment2.requireContext();
                    // Same conversion with 120 dp, e.g. 360 px at density 3.0, a larger offset
                    // than the first branch.
                    AppExtensionsKt.scrollToYDelayed(nestedScrollView2, (int) TypedValue.applyDimension(1, 120.0f, context2.getResources().getDisplayMetrics()));
                }
            }
        }
    }
}
