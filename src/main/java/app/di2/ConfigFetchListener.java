package app.di2;

import androidx.lifecycle.f0_2;

import app.core.Logger2;
import app.player.AppExtensionsKt;
import tasks.OnCanceledListener;
import tasks.OnFailureListener;
import util.Preconditions;

/**
 * Handles a config fetch that was canceled or failed. Both outcomes log and hand an empty string
 * to result, the same value the success path gives when a key has no value.
 */
public final class ConfigFetchListener implements OnCanceledListener, OnFailureListener {

    public final RemoteConfigManagerImpl manager;
    public final f0_2 result;

    @Override
    public final void onCanceled() {
        RemoteConfigManagerImpl this$0 = this.manager;
        f0_2 res = this.result;
        Preconditions.checkNotNullParameter(this$0, "this$0");
        Preconditions.checkNotNullParameter(res, "\u0024res");
        Logger2.INSTANCE.withTag(AppExtensionsKt.getLogTag(this$0)).recordException("get config: canceled", true);
        res.j("");
    }

    @Override
    public final void onFailure(Exception exception) {
        RemoteConfigManagerImpl this$0 = this.manager;
        f0_2 res = this.result;
        Preconditions.checkNotNullParameter(this$0, "this$0");
        Preconditions.checkNotNullParameter(res, "\u0024res");
        Logger2.INSTANCE.withTag(AppExtensionsKt.getLogTag(this$0)).recordException("get config: failed", true);
        res.j("");
    }

    public ConfigFetchListener(RemoteConfigManagerImpl manager, f0_2 result, int kind) {
        this.manager = manager;
        this.result = result;
    }
}
