package unnamed;

import java.util.ArrayList;

/**
 * The merged routes of one tunnel; VpnBuilderHelper keeps them apart from each other.
 */
public final class RangeSet {
    public final ArrayList<IpRange> ranges = new ArrayList<>();
}
