/*
 * Forwards each emitted value to the pager fragment's updateItems after casting it to a List. Both
 * switch branches do the same thing, so kind never changes the outcome.
 */
package breach.history;

import androidx.lifecycle.Observer;
import java.util.Objects;

import co.peldator.android.ui.dashboard.identity.idtg.history.IdtgHistoryPagerFragment;

import java.util.List;

public final class BreachesObserver implements Observer {

    public final int kind;
    public final IdtgHistoryPagerFragment fragment;

    public BreachesObserver(IdtgHistoryPagerFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                IdtgHistoryPagerFragment fragment = this.fragment;
                // The cast is unchecked, so a value that is not a List throws ClassCastException.
                // A null value passes the cast but then fails requireNonNull with a
                // NullPointerException before updateItems is reached.
                List list = (List) obj;
                Objects.requireNonNull(fragment, "this$0");
                Objects.requireNonNull(list, "breaches");
                fragment.updateItems(list);
                return;
            }
            default: {
                IdtgHistoryPagerFragment fragment = this.fragment;
                List list = (List) obj;
                Objects.requireNonNull(fragment, "this$0");
                Objects.requireNonNull(list, "breaches");
                fragment.updateItems(list);
                return;
            }
        }
    }
}
