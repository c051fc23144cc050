/*
 * Turns a dialog cancellation into a call of the stored one-argument callback with Boolean.FALSE.
 * onCancel delegates to a static helper, and the helper does nothing when the callback is null.
 */
package app.identity;

import android.content.DialogInterface;

public final class CancelCallbackListener implements DialogInterface.OnCancelListener {
    public final kotlin.jvm.functions.Function1 callback;

    public CancelCallbackListener(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }

    public static void onCancel$lambda$23(kotlin.jvm.functions.Function1 callback, DialogInterface dialogInterface) {
        if (callback != null) {
            callback.invoke(Boolean.FALSE);
        }
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        onCancel$lambda$23(this.callback, dialogInterface);
    }
}
