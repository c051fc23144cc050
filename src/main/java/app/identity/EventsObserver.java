/*
 * Refreshes a breach-event list whenever an observed BreachItem changes. It builds events from the
 * captured leak item and the new breach item and submits them to the adapter. Both kind values run
 * identical code.
 */
package app.identity;

import androidx.lifecycle.Observer;
import java.util.Objects;
import androidx.recyclerview.widget.ListAdapter;

import co.peldator.android.ui.dashboard.identity.idtg.history.IdtgHistoryBreachDetailsFragment;

import app.breach.model.BreachItem;
import app.breach.ui.UILeakedItem;
import breach.history.BreachEventAdapter;

public final class EventsObserver implements Observer {
    public final int kind;
    public final BreachEventAdapter adapter;
    public final UILeakedItem leakItem;

    public EventsObserver(BreachEventAdapter breachEventAdapter, UILeakedItem uILeakedItem, int i) {
        this.kind = i;
        this.adapter = breachEventAdapter;
        this.leakItem = uILeakedItem;
    }

    public static void onChanged$lambda$8(ListAdapter eventsAdapter, UILeakedItem uILeakedItem, BreachItem breachItem) {
        Objects.requireNonNull(eventsAdapter, "$eventsAdapter");
        // submitList swaps in a new list, and ListAdapter diffs it against the previous one rather
        // than redrawing every row.
        eventsAdapter.submitList(uILeakedItem.buildEvents(breachItem));
    }

    public static void onChanged$lambda$9(ListAdapter eventsAdapter, UILeakedItem uILeakedItem, BreachItem breachItem) {
        Objects.requireNonNull(eventsAdapter, "$eventsAdapter");
        eventsAdapter.submitList(uILeakedItem.buildEvents(breachItem));
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                // The emitted value is cast to BreachItem, so any other type throws
                // ClassCastException here.
                onChanged$lambda$8(this.adapter, this.leakItem, (BreachItem) obj);
                return;
            default:
                onChanged$lambda$9(this.adapter, this.leakItem, (BreachItem) obj);
                return;
        }
    }
}
