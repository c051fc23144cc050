/*
 * Reacts to two checkable controls on the breach details screen. Kind 0 writes the new checked
 * state into the binding's first-option flag, and any other kind writes it into the second-option
 * flag. Both paths then call scrollToYDelayed on the binding's containerScroll with 0 as the
 * target.
 */
package breach.history;

import android.widget.CompoundButton;
import java.util.Objects;

import androidx.core.widget.NestedScrollView;

import co.peldator.android.ui.dashboard.identity.idtg.history.IdtgHistoryBreachDetailsFragment;

import app.player.AppExtensionsKt;

public final class BreachToggleListener implements CompoundButton.OnCheckedChangeListener {

    // Selects which binding flag the toggle updates
    public final int kind;
    public final IdtgHistoryBreachDetailsFragment fragment;

    public BreachToggleListener(IdtgHistoryBreachDetailsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Only 0 is matched, so all other kinds share the code after the switch.
        switch (this.kind) {
            case 0: {
                IdtgHistoryBreachDetailsFragment fragment = this.fragment;
                Objects.requireNonNull(fragment, "this$0");
                fragment.getBinding().setFirstOptionChecked(isChecked);
                NestedScrollView view = fragment.getBinding().containerScroll;
                Objects.requireNonNull(view, "bind.containerScroll");
                // Target 0 is passed for both kinds, so toggling either option asks for the same
                // scroll position, always after the flag has been set.
                AppExtensionsKt.scrollToYDelayed(view, 0);
                return;
            }
        }
        IdtgHistoryBreachDetailsFragment fragment = this.fragment;
        Objects.requireNonNull(fragment, "this$0");
        fragment.getBinding().setSecondOptionChecked(isChecked);
        NestedScrollView view = fragment.getBinding().containerScroll;
        Objects.requireNonNull(view, "bind.containerScroll");
        AppExtensionsKt.scrollToYDelayed(view, 0);
    }
}
