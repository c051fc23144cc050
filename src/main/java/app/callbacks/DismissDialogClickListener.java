/*
 * Dismisses the dialog that the listener was built with. Both kind branches do the same null check
 * and dismissal, so kind does not change the outcome.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import co.peldator.android.ui.MainActivity;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgLeaksFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles a click by closing its dialog.
 */
public final class DismissDialogClickListener implements View.OnClickListener {

    public final int kind;
    public final Dialog dialog;

    public DismissDialogClickListener(final Dialog dialog, final int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0: {
                final Dialog $this_run = this.dialog;
                final MainActivity.Companion companion = MainActivity.Companion;
                // Throws if the stored dialog is null, before dismiss is reached.
                Intrinsics.checkNotNullParameter($this_run, "$this_run");
                $this_run.dismiss();
            } break;
            default: {
                final Dialog $this_run = this.dialog;
                final int defaultIndex = IdtgLeaksFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter($this_run, "$this_run");
                $this_run.dismiss();
            } break;
        }
    }
}
