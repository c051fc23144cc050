/*
 * Concrete manager that only passes the context to BaseIKEv2VPNManager.
 */
package ikev2.network.sdk.network.vpn;

import android.content.Context;

public final class IKEv2VPNManager extends BaseIKEv2VPNManager {
    public IKEv2VPNManager(Context context) {
        super(context);
    }
}
