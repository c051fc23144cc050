/*
 * Handles two buttons on the history pager screen, told apart by kind. Kind 0 calls f on the
 * fragment's NavController. Any other kind navigates along action_history_to_idtgAddEmail with an
 * argument Bundle.
 */
package breach.history;

import android.os.Bundle;
import java.util.Objects;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import co.peldator.android.R;
import co.peldator.android.ui.dashboard.identity.idtg.history.IdtgHistoryPagerFragment;

import java.util.HashMap;

public final class HistoryClickListener implements View.OnClickListener {

    // 0: navigate back, otherwise: open the add-email screen
    public final int kind;
    public final IdtgHistoryPagerFragment fragment;

    public HistoryClickListener(IdtgHistoryPagerFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                IdtgHistoryPagerFragment fragment = this.fragment;
                Objects.requireNonNull(fragment, "this$0");
                NavController controller = NavHostFragment.findNavController(fragment);
                Objects.requireNonNull(controller, "NavHostFragment.findNavController(this)");
                controller.f();
                return;
            }
        }
        IdtgHistoryPagerFragment fragment = this.fragment;
        Objects.requireNonNull(fragment, "this$0");
        NavController controller = NavHostFragment.findNavController(fragment);
        Objects.requireNonNull(controller, "NavHostFragment.findNavController(this)");
        // The map only ever holds "from", so the checks below always take the same paths: from
        // becomes "History", email is stored as null and autoScan as false.
        HashMap map = new HashMap();
        map.put("from", "History");
        Bundle bundle = new Bundle();
        if (map.containsKey("from")) {
            bundle.putString("from", (String) map.get("from"));
        }
        // The else branches give every key a value, so the destination receives email and autoScan
        // even when the map lacks them.
        if (map.containsKey("email")) {
            bundle.putString("email", (String) map.get("email"));
        } else {
            bundle.putString("email", null);
        }
        if (map.containsKey("autoScan")) {
            bundle.putBoolean("autoScan", (Boolean) map.get("autoScan"));
        } else {
            bundle.putBoolean("autoScan", false);
        }
        // Passing null as the third argument navigates with no NavOptions, so the action's own
        // settings apply.
        controller.navigate(R.id.action_history_to_idtgAddEmail, bundle, null);
    }
}
