/*
 * Forwards a click on a checklist row to one of two optional callbacks on its
 * CompleteSetupAdapter, passing the row item's SetupBlockType. Click type 0 goes to the item-click
 * callback and every other value goes to the ignore callback. When the chosen callback is null,
 * the click does nothing.
 */
package app.checklist;

import android.view.View;

import app.dashboard.SetupBlockType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChecklistItemClickListener implements View.OnClickListener {
    /**
     * 0 selects the item click; any other value, including negatives, selects ignore.
     */
    public final int clickType;
    public final CompleteSetupAdapter.CompleteSetupItem item;
    public final CompleteSetupAdapter adapter;

    public ChecklistItemClickListener(CompleteSetupAdapter completeSetupAdapter, CompleteSetupAdapter.CompleteSetupItem completeSetupItem, int i) {
        this.clickType = i;
        this.adapter = completeSetupAdapter;
        this.item = completeSetupItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                CompleteSetupAdapter completeSetupAdapter = this.adapter;
                CompleteSetupAdapter.CompleteSetupItem completeSetupItem = this.item;
                // The callback is fetched when the click happens, not at construction, so one set
                // on the adapter after this listener was created is still used.
                Function1<SetupBlockType, Unit> function1 = completeSetupAdapter.getOnItemClick();
                if (function1 != null) {
                    function1.invoke(completeSetupItem.type);
                    return;
                }
                return;
            default:
                CompleteSetupAdapter completeSetupAdapter2 = this.adapter;
                CompleteSetupAdapter.CompleteSetupItem completeSetupItem2 = this.item;
                Function1<SetupBlockType, Unit> function12 = completeSetupAdapter2.getOnIgnoreClick();
                if (function12 != null) {
                    function12.invoke(completeSetupItem2.type);
                    return;
                }
                return;
        }
    }
}
