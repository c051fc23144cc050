package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;

/**
 * An inclusive range of addresses of one family. A range made from an address and a prefix length
 * is that subnet and keeps the prefix; a range made from two bounds has none.
 */
public final class IpRange {
    public final byte[] from;
    public final byte[] to;
    public final Integer prefix;

    public IpRange(String address, int prefix) throws UnknownHostException {
        this(InetAddress.getByName(address).getAddress(), prefix);
    }

    public IpRange(byte[] address, int prefix) {
        this.from = address.clone();
        this.to = address.clone();
        for (int bit = prefix; bit < address.length * 8; bit++) {
            from[bit / 8] &= ~(0x80 >> (bit % 8));
            to[bit / 8] |= 0x80 >> (bit % 8);
        }
        this.prefix = prefix;
    }

    public IpRange(byte[] from, byte[] to) {
        this.from = from;
        this.to = to;
        this.prefix = null;
    }

    /**
     * Orders addresses as unsigned numbers; a shorter (IPv4) address sorts first.
     */
    public static int compare(byte[] a, byte[] b) {
        if (a.length != b.length) {
            return a.length - b.length;
        }
        for (int i = 0; i < a.length; i++) {
            int diff = (a[i] & 0xff) - (b[i] & 0xff);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    public final boolean contains(IpRange other) {
        return compare(from, other.from) <= 0 && compare(to, other.to) >= 0;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IpRange && Arrays.equals(from, ((IpRange) other).from) && Arrays.equals(to, ((IpRange) other).to);
    }

    @Override
    public int hashCode() {
        return 31 * Arrays.hashCode(from) + Arrays.hashCode(to);
    }

    @Override
    public String toString() {
        try {
            String start = InetAddress.getByAddress(from).getHostAddress();
            return prefix != null ? start + "/" + prefix : start + "-" + InetAddress.getByAddress(to).getHostAddress();
        } catch (UnknownHostException e) {
            throw new IllegalStateException(e);
        }
    }
}
