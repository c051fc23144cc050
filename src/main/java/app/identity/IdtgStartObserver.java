/*
 * Feeds IdtgStartFragment's two adapters from LiveData, choosing by kind. Kind 0 hands the emitted
 * list to the email adapter. Any other kind turns an InstViewModel.ItemModel into a list of zero
 * or one items for the inst adapter.
 */
package app.identity;

import androidx.lifecycle.Observer;

import java.util.Objects;
import java.util.Collections;
import app.inst.InstViewModel;

import co.peldator.android.ui.dashboard.identity.idtg.IdtgStartFragment;

import java.util.List;

public final class IdtgStartObserver implements Observer {
    public final int kind;
    public final IdtgStartFragment fragment;

    @Override
    public final void onChanged(final Object obj) {
        switch (this.kind) {
            case 0:
                final IdtgStartFragment idtgStartFragment = this.fragment;
                final List list = (List)obj;
                final int default_FLAG = IdtgStartFragment.DEFAULT_FLAG;
                Objects.requireNonNull(idtgStartFragment, "this$0");
                // The emitted list goes to submitList unchanged, so the email adapter shows
                // exactly what the source last emitted.
                idtgStartFragment.emailAdapter.submitList(list);
                return;
            default:
                final IdtgStartFragment idtgStartFragment2 = this.fragment;
                final InstViewModel.ItemModel itemModel = (InstViewModel.ItemModel)obj;
                final int default_FLAG2 = IdtgStartFragment.DEFAULT_FLAG;
                Objects.requireNonNull(idtgStartFragment2, "this$0");
                // A model without a profile gives an empty list, which removes any row shown
                // before; a model with a profile gives a one-item list.
                idtgStartFragment2.instAdapter.submitList(itemModel.hasProfile() ? Collections.singletonList(itemModel) : Collections.emptyList());
                return;
        }
    }

    public IdtgStartObserver(final IdtgStartFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
