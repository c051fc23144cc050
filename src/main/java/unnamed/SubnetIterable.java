package unnamed;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * The ranges of a RangeSet cut into the fewest subnets (address and prefix) that cover each
 * exactly, e.g. 10.0.0.0-10.0.0.2 gives 10.0.0.0/31 and 10.0.0.2/32.
 */
public final class SubnetIterable {
    private final ArrayList<IpRange> subnets = new ArrayList<>();

    public SubnetIterable(RangeSet rangeSet) {
        for (IpRange range : rangeSet.ranges) {
            int bits = range.from.length * 8;
            BigInteger start = new BigInteger(1, range.from);
            BigInteger end = new BigInteger(1, range.to);
            while (start.compareTo(end) <= 0) {
                // The largest block that starts at start and does not pass end
                int hostBits = start.signum() == 0 ? bits : Math.min(bits, start.getLowestSetBit());
                hostBits = Math.min(hostBits, end.subtract(start).add(BigInteger.ONE).bitLength() - 1);
                subnets.add(new IpRange(toBytes(start, range.from.length), bits - hostBits));
                start = start.add(BigInteger.ONE.shiftLeft(hostBits));
            }
        }
    }

    private static byte[] toBytes(BigInteger value, int length) {
        byte[] raw = value.toByteArray();
        byte[] address = new byte[length];
        int copied = Math.min(raw.length, length);
        System.arraycopy(raw, raw.length - copied, address, length - copied, copied);
        return address;
    }

    public static final class SubnetIterator implements Iterator<IpRange> {
        private final Iterator<IpRange> subnets;

        public SubnetIterator(SubnetIterable iterable) {
            this.subnets = iterable.subnets.iterator();
        }

        @Override
        public boolean hasNext() {
            return subnets.hasNext();
        }

        @Override
        public IpRange next() {
            return subnets.next();
        }
    }
}
