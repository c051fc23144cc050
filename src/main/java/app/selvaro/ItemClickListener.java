package app.selvaro;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final SelvaRoAdapter adapter;
    public final SelvaRoVM.ListItemUI item;

    public ItemClickListener(SelvaRoAdapter selvaRoAdapter, SelvaRoVM.ListItemUI listItemUI, int i) {
        this.kind = i;
        this.adapter = selvaRoAdapter;
        this.item = listItemUI;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 goes to the action callback and every other kind to the item callback. A callback
        // that is not set makes the click a no-op.
        switch (this.kind) {
            case 0: {
                Function1<SelvaRoVM.ListItemUI, kotlin.Unit> onActionClick = this.adapter.getOnSecondaryClick();
                if (onActionClick != null) {
                    onActionClick.invoke(this.item);
                }
                return;
            }
            default: {
                Function1<SelvaRoVM.ListItemUI, kotlin.Unit> onItemClick = this.adapter.getOnPrimaryClick();
                if (onItemClick != null) {
                    onItemClick.invoke(this.item);
                }
                return;
            }
        }
    }
}
