package app.checklist;

import android.view.View;

import app.checks.Preconditions;

/**
 * clickType 0 passes the item's type to onItemClick, and any other value passes it to
 * onIgnoreClick.
 */
public final class ChecklistItemClickListener implements View.OnClickListener {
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
                Preconditions.checkNotNullParameter(completeSetupAdapter, "this$0");
                Preconditions.checkNotNullParameter(completeSetupItem, "$item");
                ki.l_2 function1 = completeSetupAdapter.onItemClick;
                // The callbacks are optional, and a null one makes the click do nothing.
                if (function1 != null) {
                    function1.b(completeSetupItem.type);
                    return;
                }
                return;
            default:
                CompleteSetupAdapter completeSetupAdapter2 = this.adapter;
                CompleteSetupAdapter.CompleteSetupItem completeSetupItem2 = this.item;
                Preconditions.checkNotNullParameter(completeSetupAdapter2, "this$0");
                Preconditions.checkNotNullParameter(completeSetupItem2, "$item");
                ki.l_2 function12 = completeSetupAdapter2.onIgnoreClick;
                if (function12 != null) {
                    function12.b(completeSetupItem2.type);
                    return;
                }
                return;
        }
    }
}
