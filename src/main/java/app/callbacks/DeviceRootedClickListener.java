/*
 * Kind 0 opens a fixed web page in a custom tab, and any other kind shows an informational dialog.
 * Both branches first require a non-null activity.
 */
package app.callbacks;

import android.net.Uri;
import android.view.View;

import co.peldator.android.R;
import co.peldator.android.ui.DeviceRootedActivity;

import app.player.AppExtensionsKt;
import app.player.DialogBuilder;
import java.util.Objects;

/**
 * Handles clicks on the rooted-device screen.
 */
public final class DeviceRootedClickListener implements View.OnClickListener {

    public final int kind;
    public final DeviceRootedActivity activity;

    public DeviceRootedClickListener(final DeviceRootedActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // Only kind 0 is special, and every other value takes the dialog path.
        switch (kind) {
            case 0: {
                final DeviceRootedActivity activity = this.activity;
                final int initialIndex = DeviceRootedActivity.INITIAL_INDEX;
                // Throws NullPointerException before any UI work if the listener was built without
                // an activity.
                Objects.requireNonNull(activity, "this$0");
                AppExtensionsKt.openCustomTab(activity, Uri.parse("https://zchat.account.peldator.co/mobile.html"));
            } break;
            default: {
                final DeviceRootedActivity activity = this.activity;
                final int initialIndex = DeviceRootedActivity.INITIAL_INDEX;
                Objects.requireNonNull(activity, "this$0");
                final DialogBuilder builder = new DialogBuilder(activity);
                builder.titleView.setText(R.string.device_rooted_screen_dialog_title);
                builder.setSubtitle(R.string.device_rooted_screen_dialog_text);
                // The button gets a null listener, so this call attaches no action of its own to
                // it.
                builder.setTopButton(R.string.device_rooted_screen_dialog_button, null);
                // The dialog is shown only after its title, subtitle and button are set.
                builder.dialog.show();
            } break;
        }
    }
}
