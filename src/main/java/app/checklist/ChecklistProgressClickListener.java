/*
 * Handles a tap on a checklist action card. If the card's model is missing or not yet resolved, it
 * asks the adapter to expand the tapped position. When the card also has a model, it logs a
 * checklistCardExpanded analytics event with the number of resolved items out of the adapter's
 * current list size and the card's tracking name. Taps on resolved cards do nothing.
 */
package app.checklist;

import android.view.View;

import java.util.Iterator;
import java.util.List;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import app.databinding.ActionCardBinding;
import kotlin.Pair;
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
        // Position captured when the listener was created; it is passed to expandItem unchanged.
        int i = this.position;
        boolean z = false;
        CompleteSetupAdapter.CompleteSetupItem completeSetupItem = actionCardBinding.getCardModel();
        // A card with no model counts as unresolved, so it still expands, but the event below is
        // skipped because the model is null.
        if (completeSetupItem == null || !completeSetupItem.isResolved) {
            z = true;
        }
        if (z) {
            completeSetupAdapter.expandItem(i);
            // The model is read again after expandItem instead of reusing the value checked above.
            CompleteSetupAdapter.CompleteSetupItem completeSetupItem2 = actionCardBinding.getCardModel();
            if (completeSetupItem2 != null) {
                // The total counts every item in the adapter's current list, resolved or not.
                int size = completeSetupAdapter.getCurrentList().size();
                List list = completeSetupAdapter.getCurrentList();
                // number of resolved items
                int i2 = 0;
                if (!list.isEmpty()) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        // The increment sits inside the condition, so it runs only for resolved
                        // items; if the count ever wrapped negative, Kotlin's count-overflow error
                        // is raised instead of logging a wrong number.
                        if (((CompleteSetupAdapter.CompleteSetupItem) it.next()).isResolved && (i2 = i2 + 1) < 0) {
                            kotlin.collections.CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                AnalyticsEvents.Companion companion = AnalyticsEvents.Companion;
                AnalyticsEvents.Companion companion2 = AnalyticsEvents.Companion;
                Pair pair2 = AnalyticsEvents.checklistCardExpanded;
                Pair[] pair2Arr = new Pair[2];
                // With 3 of 7 resolved the status reads "3/7 completed".
                String format = String.format("%1$d/%2$d completed", Integer.valueOf(i2), Integer.valueOf(size));
                pair2Arr[0] = new Pair("Status", format);
                // The card's block type is mapped through CompleteSetupHelper to the name sent as
                // "Card".
                pair2Arr[1] = new Pair("Card", CompleteSetupHelper.INSTANCE.toTrackingName(completeSetupItem2.type));
                AnalyticsTracker.logEvent(analyticsTracker, pair2, AppUtils.toBundle(pair2Arr), false, 4);
            }
        }
    }
}
