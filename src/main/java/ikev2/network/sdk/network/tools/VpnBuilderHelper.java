/*
 * Collects the interface settings that the native IKEv2 code pushes through the private methods
 * and turns them into a VpnService tunnel. Routes and addresses build up in a pending VpnConfig.
 * DNS servers, search domains and MTU go straight onto the current VpnService.Builder. establish()
 * combines both, opens the interface and hands the raw descriptor back. After a successful
 * establish the config is kept as the last established one, and a fresh builder and config are
 * started so the next round of calls begins empty; establishNoDns() replays that last config onto
 * a new builder.
 */
package ikev2.network.sdk.network.tools;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import android.system.OsConstants;

import dns.DnsServers;

import ikev2.network.sdk.entities.IKEv2Server;
import ikev2.network.sdk.utils.Utils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Iterator;

import unnamed.ConnectionMonitor;
import unnamed.IpRange;
import unnamed.RangeSet;
import unnamed.ServerPrefs;
import unnamed.SubnetIterable;

// Handed to the native code, which calls the private methods below to configure the VPN interface.
public final class VpnBuilderHelper {
    /**
     * Receives DNS servers, search domains and MTU directly, so these settings apply only to the
     * next tunnel opened from this builder. It is replaced after each successful establish.
     */
    private VpnService.Builder builder;
    /**
     * Config of the most recent successful establish. It is null until then, which makes
     * establishNoDns() return -1.
     */
    private VpnConfig lastEstablished;
    /**
     * Routes and addresses collected since the last successful establish; applied and replaced by
     * establishTunnel().
     */
    private VpnConfig pendingConfig;
    private final ConnectionMonitor routeMonitor;
    private final VpnService vpnService;

    /**
     * Holds the IPv4 addresses and routes for one tunnel as ranges; the hash sets collapse exact
     * duplicates.
     */
    public static final class VpnConfig {
        private final String sessionName;
        private final HashSet<IpRange> routes = new HashSet<>();
        private final HashSet<IpRange> addresses = new HashSet<>();

        public VpnConfig(String sessionName) {
            this.sessionName = sessionName;
        }

        public final VpnService.Builder applyTo(VpnService.Builder vpnBuilder) {
            RangeSet rangeSet = new RangeSet();
            // Merge overlapping and adjacent routes before handing them to the builder
            Iterator<IpRange> it = this.routes.iterator();
            while (it.hasNext()) {
                IpRange next = it.next();
                // A route equal to an already collected range adds nothing.
                if (rangeSet.ranges.contains(next)) {
                    continue;
                }
                boolean merged = true;
                // The grown range may now reach ranges it missed on the earlier pass, so the scan
                // restarts after every merge until nothing more joins.
                while (merged) {
                    Iterator<IpRange> iterator2 = rangeSet.ranges.iterator();
                    merged = false;
                    while (iterator2.hasNext()) {
                        IpRange next2 = iterator2.next();
                        IpRange union = null;
                        // True when the two ranges share at least one address.
                        boolean overlaps = IpRange.compare(next2.to, next.from) >= 0
                                && IpRange.compare(next.to, next2.from) >= 0;
                        if (overlaps && next2.contains(next)) {
                            union = next2;
                        } else if (overlaps && next.contains(next2)) {
                            union = next;
                        } else {
                            // Partial overlaps are joined the same way as adjacent ranges below.
                            boolean adjacent = overlaps;
                            if (!overlaps) {
                                if (IpRange.compare(next2.to, next.from) < 0) {
                                    // First address after the existing range
                                    byte[] after = next2.to.clone();
                                    for (int i = after.length - 1; i >= 0 && ++after[i] == 0; i--) {
                                    }
                                    adjacent = IpRange.compare(after, next.from) == 0;
                                } else {
                                    // Last address before the existing range
                                    byte[] before = next2.from.clone();
                                    for (int i = before.length - 1; i >= 0 && --before[i] == -1; i--) {
                                    }
                                    adjacent = IpRange.compare(before, next.to) == 0;
                                }
                            }
                            if (adjacent) {
                                // The union runs from the lower start to the higher end of the two
                                // ranges.
                                byte[] from = IpRange.compare(next2.from, next.from) < 0 ? next2.from : next.from;
                                byte[] to = IpRange.compare(next2.to, next.to) > 0 ? next2.to : next.to;
                                union = new IpRange(from, to);
                            }
                        }
                        if (union != null) {
                            // The old range is removed before the larger one is re-scanned, so the
                            // set never keeps a range that the union covers.
                            iterator2.remove();
                            next = union;
                            merged = true;
                            break;
                        }
                    }
                }
                rangeSet.ranges.add(next);
            }
            vpnBuilder.setSession(sessionName);
            // 2000::/3 covers the global unicast IPv6 space and fd00::1/64 is a unique local
            // address, so IPv6 traffic is routed into the tunnel even though only IPv4 ranges are
            // collected.
            vpnBuilder.addRoute("2000::", 3);
            vpnBuilder.addAddress("fd00::1", 64);
            // Each merged range is cut into prefix subnets, and each subnet is added as a route
            // from its first address and its prefix.
            SubnetIterable subnetIterable = new SubnetIterable(rangeSet);
            SubnetIterable.SubnetIterator subnetIterator = new SubnetIterable.SubnetIterator(subnetIterable);
            while (subnetIterator.hasNext()) {
                IpRange subnet = (IpRange) subnetIterator.next();
                InetAddress subnetAddress = null;
                try {
                    subnetAddress = InetAddress.getByAddress(subnet.from);
                } catch (UnknownHostException unused) {
                }
                Integer prefix = subnet.prefix;
                vpnBuilder.addRoute(subnetAddress, prefix.intValue());
            }
            // Addresses are added exactly as recorded, without merging.
            Iterator<IpRange> it2 = this.addresses.iterator();
            while (it2.hasNext()) {
                IpRange address = it2.next();
                InetAddress inetAddress = null;
                try {
                    inetAddress = InetAddress.getByAddress(address.from);
                } catch (UnknownHostException unused) {
                }
                Integer prefix = address.prefix;
                vpnBuilder.addAddress(inetAddress, prefix.intValue());
            }
            return vpnBuilder;
        }

        /**
         * Only IPv4 addresses are stored; any other address is dropped but still reported as
         * success. The method returns false only when the name cannot be resolved.
         */
        public final boolean addAddress2(String address, int prefixLength) {
            try {
                if (InetAddress.getByName(address) instanceof Inet4Address) {
                    this.addresses.add(new IpRange(address, prefixLength));
                }
                return true;
            } catch (UnknownHostException unused) {
                return false;
            }
        }

        /**
         * Follows the same rules as addAddress2, but for routes.
         */
        public final boolean addRoute2(String address, int prefixLength) {
            try {
                if (InetAddress.getByName(address) instanceof Inet4Address) {
                    this.routes.add(new IpRange(address, prefixLength));
                }
                return true;
            } catch (UnknownHostException unused) {
                return false;
            }
        }
    }

    /**
     * Reads the saved server once to name the first session.
     */
    public VpnBuilderHelper(VpnService vpnService) {
        this.vpnService = vpnService;
        this.builder = createBuilder();
        this.pendingConfig = new VpnConfig(getSessionName());
        this.routeMonitor = new ConnectionMonitor(vpnService);
    }

    /**
     * Allowing both families means a family that gets no address or route on the interface is not
     * blocked; its traffic bypasses the tunnel instead.
     */
    private final VpnService.Builder createBuilder() {
        VpnService.Builder builder = this.vpnService.new Builder();
        builder.allowFamily(OsConstants.AF_INET);
        builder.allowFamily(OsConstants.AF_INET6);
        return builder;
    }

    /**
     * Applies the pending config and the fixed DNS list to the current builder, then opens the
     * interface. The config is remembered and the builder and config are replaced only on success.
     * On any exception it returns null and keeps the pending state for another attempt.
     */
    private final synchronized ParcelFileDescriptor establishTunnel() {
        ParcelFileDescriptor parcelFileDescriptor;
        try {
            parcelFileDescriptor = addDnsServers(this.pendingConfig.applyTo(this.builder)).establish();
            this.lastEstablished = this.pendingConfig;
            this.builder = createBuilder();
            this.pendingConfig = new VpnConfig(getSessionName());
        } catch (Exception e) {
            e.printStackTrace();
            parcelFileDescriptor = null;
        }
        return parcelFileDescriptor;
    }

    /**
     * Adds each entry of DnsServers.ADDRESSES after passing it through Utils.getHostAddress.
     */
    private static VpnService.Builder addDnsServers(VpnService.Builder builder) throws UnknownHostException {
        Iterator it = DnsServers.ADDRESSES.iterator();
        while (it.hasNext()) {
            builder.addDnsServer(Utils.INSTANCE.getHostAddress((String) it.next()));
        }
        return builder;
    }

    /**
     * Returns an empty string when no server is saved or the saved server has no name.
     */
    private final String getSessionName() {
        String serverName;
        IKEv2Server server = ServerPrefs.load(this.vpnService);
        return (server == null || (serverName = server.getServerName()) == null) ? "" : serverName;
    }

    /**
     * Saves the range's text through ServerPrefs.saveVirtualIp before recording the address, so
     * the save happens whatever addAddress2 then keeps.
     */
    private final synchronized boolean addAddress(String address, int prefixLength) throws UnknownHostException {
        VpnService vpnService = this.vpnService;
        String ipRange = new IpRange(address, prefixLength).toString();
        ServerPrefs.saveVirtualIp(vpnService, ipRange);
        return this.pendingConfig.addAddress2(address, prefixLength);
    }

    /**
     * Adds to the current builder on top of the fixed list that is added at establish. Returns
     * false when the builder rejects the address.
     */
    private final synchronized boolean addDnsServer(String address) {
        boolean added;
        try {
            this.builder.addDnsServer(address);
            added = true;
        } catch (IllegalArgumentException unused) {
            added = false;
        }
        return added;
    }

    private final synchronized boolean addRoute(String address, int prefixLength) {
        return this.pendingConfig.addRoute2(address, prefixLength);
    }

    /**
     * Always reports success. The domain applies to the next tunnel opened from the current
     * builder.
     */
    private final synchronized boolean addSearchDomain(String domain) {
        this.builder.addSearchDomain(domain);
        return true;
    }

    /**
     * detachFd gives ownership of the descriptor to the caller, so closing the
     * ParcelFileDescriptor does not close it. -1 signals failure.
     */
    private final synchronized int establish() {
        ParcelFileDescriptor establishTunnel = establishTunnel();
        if (establishTunnel != null) {
            return establishTunnel.detachFd();
        }
        return -1;
    }

    /**
     * Reopens the interface from the last established config on a new builder with only the fixed
     * DNS list, and leaves the pending state untouched. DNS servers, search domains and MTU set
     * earlier through this helper are not carried over. Returns -1 when nothing has been
     * established yet or when establishing fails.
     */
    private final synchronized int establishNoDns() {
        VpnService.Builder applyTo;
        ParcelFileDescriptor establish;
        try {
            VpnConfig vpnConfig = this.lastEstablished;
            if (vpnConfig != null && (applyTo = vpnConfig.applyTo(addDnsServers(createBuilder()))) != null && (establish = applyTo.establish()) != null) {
                return establish.detachFd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Returns false when the builder rejects the value; the MTU affects only the current builder.
     */
    private final synchronized boolean setMtu(int mtu) {
        boolean applied;
        try {
            this.builder.setMtu(mtu);
            applied = true;
        } catch (IllegalArgumentException unused) {
            applied = false;
        }
        return applied;
    }
}
