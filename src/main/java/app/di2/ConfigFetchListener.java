/*
 * Handles a remote-config fetch that was canceled or failed. Both callbacks record the outcome
 * under the manager's log tag, then post an empty string to the result LiveData, so observers get
 * a value rather than nothing.
 */
package app.di2;

import androidx.lifecycle.MutableLiveData;

import app.core.Logger2;
import app.player.AppExtensionsKt;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;

import java.util.Objects;

public final class ConfigFetchListener implements OnCanceledListener, OnFailureListener {

    public final RemoteConfigManagerImpl manager;
    public final MutableLiveData<String> result;

    @Override
    public final void onCanceled() {
        RemoteConfigManagerImpl this$0 = this.manager;
        MutableLiveData<String> res = this.result;
        Objects.requireNonNull(this$0, "this$0");
        Objects.requireNonNull(res, "\u0024res");
        Logger2.INSTANCE.withTag(AppExtensionsKt.getLogTag(this$0)).recordException("get config: canceled", true);
        // postValue can be called from any thread and delivers the empty string to observers on
        // the main thread.
        res.postValue("");
    }

    @Override
    public final void onFailure(Exception exception) {
        RemoteConfigManagerImpl this$0 = this.manager;
        MutableLiveData<String> res = this.result;
        Objects.requireNonNull(this$0, "this$0");
        Objects.requireNonNull(res, "\u0024res");
        Logger2.INSTANCE.withTag(AppExtensionsKt.getLogTag(this$0)).recordException("get config: failed", true);
        res.postValue("");
    }

    public ConfigFetchListener(RemoteConfigManagerImpl manager, MutableLiveData<String> result, int kind) {
        this.manager = manager;
        this.result = result;
    }
}
