package app.checklist;

import android.view.View;

import java.util.Iterator;
import java.util.List;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import app.checks.Preconditions;
import app.collections.ListBuilders;
import app.core.StringFormatter;
import app.databinding.ActionCardBinding;
import app.types.Pair2;
import app.util.AppUtils;

public final class ChecklistProgressClickListener implements View.OnClickListener {
    public final ActionCardBinding binding;
    public final CompleteSetupAdapter adapter;
    public final int position;

    public ChecklistProgressClickListener(ActionCardBinding actionCardBinding, CompleteSetupAdapter completeSetupAdapter, int i) {
        this.binding = actionCardBinding;
        this.adapter = completeSetupAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ActionCardBinding actionCardBinding = this.binding;
        CompleteSetupAdapter completeSetupAdapter = this.adapter;
        int i = this.position;
        Preconditions.checkNotNullParameter(actionCardBinding, "$binding");
        Preconditions.checkNotNullParameter(completeSetupAdapter, "this$0");
        boolean z = false;
        CompleteSetupAdapter.CompleteSetupItem completeSetupItem = actionCardBinding.cardModel;
        // Only unresolved cards react, and a null card model counts as unresolved. A tap on a
        // resolved card does nothing.
        if (completeSetupItem == null || !completeSetupItem.isResolved) {
            z = true;
        }
        if (z) {
            // Expands first. The tracking below runs only when a card model is bound.
            completeSetupAdapter.expandItem(i);
            CompleteSetupAdapter.CompleteSetupItem completeSetupItem2 = actionCardBinding.cardModel;
            if (completeSetupItem2 != null) {
                // size counts every card, resolved or not.
                int size = completeSetupAdapter.differ.currentList.size();
                List list = completeSetupAdapter.differ.currentList;
                Preconditions.checkNotNullExpressionValue(list, "currentList");
                // number of resolved items
                int i2 = 0;
                if (!list.isEmpty()) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        // The count goes negative only after Integer.MAX_VALUE resolved items,
                        // which is when it throws.
                        if (((CompleteSetupAdapter.CompleteSetupItem) it.next()).isResolved && (i2 = i2 + 1) < 0) {
                            ListBuilders.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                AnalyticsEvents.Companion companion = AnalyticsEvents.Companion;
                AnalyticsEvents.Companion companion2 = AnalyticsEvents.Companion;
                Pair2 pair2 = AnalyticsEvents.checklistCardExpanded;
                Pair2[] pair2Arr = new Pair2[2];
                // With 3 of 7 resolved the status reads "3/ 7 completed", because %2d pads to
                // width two.
                String format = StringFormatter.format(new Object[]{Integer.valueOf(i2), Integer.valueOf(size)}, 2,
                        "%1d/%2d completed", "java.lang.String.format(format, *args)");
                pair2Arr[0] = new Pair2("Status", format);
                // Card holds the tapped card's tracking name, derived from its type rather than
                // its position.
                pair2Arr[1] = new Pair2("Card", CompleteSetupHelper.toTrackingName(completeSetupItem2.type));
                AnalyticsTracker.trackEvent(analyticsTracker, pair2, AppUtils.toBundle(pair2Arr), false, 4);
            }
        }
    }
}
