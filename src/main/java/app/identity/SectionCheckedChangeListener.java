/*
 * Expands or collapses one of three sections on the leak details screen when its checkbox changes.
 * kind picks the section: 0 drives option C, 1 drives option B, and any other value drives option
 * D. The binding flag follows the checkbox in both directions. Only checking logs a
 * section-specific event and scrolls the container by a fixed distance: 120 dp for C and B, 64 dp
 * for D.
 */
package app.identity;

import android.content.Context;
import java.util.Objects;
import android.util.TypedValue;
import android.widget.CompoundButton;

import androidx.core.widget.NestedScrollView;

import co.peldator.android.ui.dashboard.identity.idtg.IdtgLeakDetailsFragment;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import app.player.AppExtensionsKt;

public final class SectionCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final IdtgLeakDetailsFragment fragment;

    public SectionCheckedChangeListener(IdtgLeakDetailsFragment idtgLeakDetailsFragment, int i) {
        this.kind = i;
        this.fragment = idtgLeakDetailsFragment;
    }

    /**
     * Handles option C with the what-happened event.
     */
    public static void onCheckedChanged$lambda$26(IdtgLeakDetailsFragment idtgLeakDetailsFragment, CompoundButton compoundButton, boolean z) {
        Objects.requireNonNull(idtgLeakDetailsFragment, "this$0");
        // The flag is written on every change, so unchecking collapses the section without logging
        // or scrolling.
        idtgLeakDetailsFragment.getBind().setOptionCEnabled(z);
        if (z) {
            AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
            AnalyticsEvents.Companion companion = AnalyticsEvents.Companion;
            analyticsTracker.trackEvent(AnalyticsEvents.reviewBreachesWhatHappendClicked);
            NestedScrollView nestedScrollView = idtgLeakDetailsFragment.getBind().payer;
            Objects.requireNonNull(nestedScrollView, "bind.containerScroll");
            Context requireContext = idtgLeakDetailsFragment.requireContext();
            Objects.requireNonNull(requireContext, "requireContext()");
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 120 dp becomes 120 times the display
            // density in pixels, truncated to an int. At density 2.75 that is 330 pixels.
            AppExtensionsKt.scrollToYDelayed(nestedScrollView, (int) TypedValue.applyDimension(1, 120.0f, requireContext.getResources().getDisplayMetrics()));
        }
    }

    /**
     * Same steps as the option C helper, for option B with the timeline event.
     */
    public static void onCheckedChanged$lambda$28(IdtgLeakDetailsFragment idtgLeakDetailsFragment, CompoundButton compoundButton, boolean z) {
        Objects.requireNonNull(idtgLeakDetailsFragment, "this$0");
        idtgLeakDetailsFragment.getBind().setOptionBEnabled(z);
        if (z) {
            AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
            AnalyticsEvents.Companion companion = AnalyticsEvents.Companion;
            analyticsTracker.trackEvent(AnalyticsEvents.reviewBreachesTimelineClicked);
            NestedScrollView nestedScrollView = idtgLeakDetailsFragment.getBind().payer;
            Objects.requireNonNull(nestedScrollView, "bind.containerScroll");
            Context requireContext = idtgLeakDetailsFragment.requireContext();
            Objects.requireNonNull(requireContext, "requireContext()");
            AppExtensionsKt.scrollToYDelayed(nestedScrollView, (int) TypedValue.applyDimension(1, 120.0f, requireContext.getResources().getDisplayMetrics()));
        }
    }

    public static void onCheckedChanged$lambda$30(IdtgLeakDetailsFragment idtgLeakDetailsFragment, CompoundButton compoundButton, boolean z) {
        Objects.requireNonNull(idtgLeakDetailsFragment, "this$0");
        idtgLeakDetailsFragment.getBind().setOptionDEnabled(z);
        if (z) {
            AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
            AnalyticsEvents.Companion companion = AnalyticsEvents.Companion;
            analyticsTracker.trackEvent(AnalyticsEvents.reviewBreachesWhatShouldIDoClicked);
            NestedScrollView nestedScrollView = idtgLeakDetailsFragment.getBind().payer;
            Objects.requireNonNull(nestedScrollView, "bind.containerScroll");
            Context requireContext = idtgLeakDetailsFragment.requireContext();
            Objects.requireNonNull(requireContext, "requireContext()");
            // Scrolls less than the other sections: 64 dp, which is 192 pixels at density 3.0.
            AppExtensionsKt.scrollToYDelayed(nestedScrollView, (int) TypedValue.applyDimension(1, 64.0f, requireContext.getResources().getDisplayMetrics()));
        }
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // LeakDetailsObserver wires checkBox2 to 0, checkBox1 to 1 and checkBox3 to 2. An unknown
        // kind also lands on option D.
        switch (this.kind) {
            case 0:
                onCheckedChanged$lambda$26(this.fragment, compoundButton, z);
                return;
            case 1:
                onCheckedChanged$lambda$28(this.fragment, compoundButton, z);
                return;
            default:
                onCheckedChanged$lambda$30(this.fragment, compoundButton, z);
                return;
        }
    }
}
