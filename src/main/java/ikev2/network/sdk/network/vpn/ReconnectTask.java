/*
 * Posted on NO_NETWORK; stops the native engine first, so that connect() initializes it again
 * instead of returning early.
 */
package ikev2.network.sdk.network.vpn;

final class ReconnectTask implements Runnable {
    public final BaseIKEv2VPNService service;

    public ReconnectTask(BaseIKEv2VPNService baseIKEv2VPNService) {
        this.service = baseIKEv2VPNService;
    }

    @Override
    public final void run() {
        BaseIKEv2VPNService.access$stopCharon(this.service);
        BaseIKEv2VPNService.access$connect(this.service);
    }
}
