package dns;

import java.util.Collections;
import java.util.List;

/**
 * The DNS server that VpnBuilderHelper adds to every tunnel: the public resolver that the SDK's
 * connectivity check was written for. The tunnel builder only records it.
 */
public final class DnsServers {
    public static final List<String> ADDRESSES = Collections.singletonList("8.8.8.8");
}
