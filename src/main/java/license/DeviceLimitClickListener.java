package license;

import co.peldator.android.ui.managedevice.DeviceLimitFragment;

import i9.y_2;

import app.util2.t0_2;

/**
 * kind 0 launches PrimaryActionCoroutine. Any other kind forwards the clicked view to handleClick.
 */
public final class DeviceLimitClickListener implements android.view.View.OnClickListener {
    public final DeviceLimitFragment fragment;
    // Selects which of the bundled handlers onClick runs.
    public final int kind;

    /**
     * The switch has only a default branch, so every kind stores the fragment in the same way.
     */
    public DeviceLimitClickListener(DeviceLimitFragment deviceLimitFragment, int i) {
        this.kind = i;
        switch (i) {
            default:
                this.fragment = deviceLimitFragment;
        }
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.kind) {
            case 0:
                DeviceLimitFragment owner = this.fragment;
                ri.f[] properties = DeviceLimitFragment.bindingProperties;
                v7.h.i(owner, "this$0");
                // Launches the action in the fragment's lifecycle scope
                y_2.x(t0_2.h(owner), null, null, new PrimaryActionCoroutine(owner, null), 3, null);
                break;
            default:
                // The assignment compiles only while DeviceLimitFragment remains a
                // BaseDeviceFragment.
                BaseDeviceFragment owner2 = this.fragment;
                ri.f[] properties2 = DeviceLimitFragment.bindingProperties;
                v7.h.i(owner2, "this$0");
                v7.h.g(view, "it");
                owner2.handleClick(view);
        }
    }
}
