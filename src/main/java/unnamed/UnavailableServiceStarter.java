/*
 * Ignores the emitted value and starts IKEv2VPNService with the action "networkUnavailable", using
 * the Context held by the given NetworkMonitor.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import io.reactivex.functions.Consumer;
import ikev2.network.sdk.network.vpn.IKEv2VPNService;

public final class UnavailableServiceStarter<T> implements Consumer<T> {

    @Override
    public final void accept(T it) {
        Intent intent = new Intent(this.monitor.context, IKEv2VPNService.class);
        Context context = this.monitor.context;
        intent.setAction("networkUnavailable");
        // Each emission sends a separate start request, which the service receives through
        // onStartCommand.
        context.startService(intent);
    }


    public UnavailableServiceStarter(NetworkMonitor monitor) {

        this.monitor = monitor;
    }

    public final NetworkMonitor monitor;
}
