package unnamed;

import android.content.Context;

import co.peldator.android.R;
import ikev2.network.sdk.entities.IKEv2ConnectionStatus;

/**
 * Holds the context that the VPN service's notification is built with.
 */
public final class NotificationFactory {
    public final Context context;

    public NotificationFactory(Context context) {
        this.context = context;
    }

    public static final class Labels {
        /**
         * The text shown in the notification for each connection status.
         */
        public static String forStatus(Context context, IKEv2ConnectionStatus status) {
            switch (status) {
                case CONNECTED:
                    return context.getString(R.string.vpn_status_connected);
                case CONNECTING:
                    return context.getString(R.string.vpn_status_connecting);
                case NO_NETWORK:
                    return context.getString(R.string.vpn_status_no_network);
                case UNAUTHORIZED:
                    return context.getString(R.string.vpn_status_unauthorized);
                case VPN_PERMISSION_NOT_GRANTED:
                    return context.getString(R.string.vpn_status_permission_not_granted);
                default:
                    return context.getString(R.string.vpn_status_disconnected);
            }
        }
    }
}
