/*
 * Handles the device-deleted screen's buttons: kind 0 starts the fragment's primary action as a
 * coroutine, and any other kind passes the click to the fragment's handleClick.
 */
package license;

import co.peldator.android.ui.managedevice.DeviceDeletedFragment;

import app.util2.AppUtilsKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DeviceDeletedClickListener implements android.view.View.OnClickListener {
    public final DeviceDeletedFragment fragment;
    // Selects which of the bundled handlers onClick runs.
    public final int kind;

    public DeviceDeletedClickListener(DeviceDeletedFragment deviceDeletedFragment, int i) {
        this.kind = i;
        switch (i) {
            default:
                this.fragment = deviceDeletedFragment;
        }
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.kind) {
            case 0:
                DeviceDeletedFragment owner = this.fragment;
                // Launches the action in the fragment's lifecycle scope
                BuildersKt.launch(AppUtilsKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrimaryActionCoroutine(owner));
                break;
            default:
                LicenseFragment owner2 = this.fragment;
                owner2.handleClick(view);
        }
    }
}
