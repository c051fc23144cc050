package ikev2.network.sdk.network.vpn;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Robolectric runs VpnService.Builder on a JVM whose InetAddress lacks Android's
 * parseNumericAddress, which the builder's String overloads call: here they parse the literal
 * with InetAddress.getByName. With no system VPN service to ask, establish() gives no descriptor
 * and keeps the builder for the test to read.
 */
@Implements(VpnService.Builder.class)
public class ShadowVpnBuilder {
    public static VpnService.Builder established;

    @RealObject
    private VpnService.Builder builder;

    @Implementation
    protected VpnService.Builder addAddress(String address, int prefixLength) throws UnknownHostException {
        return builder.addAddress(InetAddress.getByName(address), prefixLength);
    }

    @Implementation
    protected VpnService.Builder addRoute(String address, int prefixLength) throws UnknownHostException {
        return builder.addRoute(InetAddress.getByName(address), prefixLength);
    }

    @Implementation
    protected VpnService.Builder addDnsServer(String address) throws UnknownHostException {
        return builder.addDnsServer(InetAddress.getByName(address));
    }

    @Implementation
    protected ParcelFileDescriptor establish() {
        established = builder;
        return null;
    }
}
