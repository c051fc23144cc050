/*
 * Handles clicks on the forced-update screen. Kind 0 sends the user to the app's store page
 * through openPlayStore, and any other kind opens a fixed web page in a custom tab.
 */
package app.callbacks;

import android.net.Uri;
import android.view.View;

import app.player.AppExtensionsKt;
import co.peldator.android.ui.ForceUpdateActivity;
import java.util.Objects;

public final class ForceUpdateClickListener implements View.OnClickListener {

    public final int kind;
    public final ForceUpdateActivity activity;

    public ForceUpdateClickListener(final ForceUpdateActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // Only kind 0 opens the store, and every other value falls to the web page.
        switch (kind) {
            case 0: {
                final ForceUpdateActivity activity = this.activity;
                final int initialIndex = ForceUpdateActivity.INITIAL_INDEX;
                // Both branches require a non-null activity, because it is the context used to
                // launch the store or the custom tab.
                Objects.requireNonNull(activity, "this$0");
                AppExtensionsKt.openPlayStore(activity);
            } break;
            default: {
                final ForceUpdateActivity activity = this.activity;
                final int initialIndex = ForceUpdateActivity.INITIAL_INDEX;
                Objects.requireNonNull(activity, "this$0");
                AppExtensionsKt.openCustomTab(activity, Uri.parse("https://zchat.account.peldator.co/mobile.html"));
            } break;
        }
    }
}
