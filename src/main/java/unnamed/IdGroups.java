package unnamed;

import java.util.List;

import td.y_2;

public final class IdGroups {
    public static final List<Integer> groupOne;
    public static final List<Integer> groupTwo;
    public static final List<Integer> groupThree;
    public static final IdGroups INSTANCE;

    static {
        IdGroups instance = new IdGroups();
        INSTANCE = instance;
        // Each value from 2 to 8 is used in exactly one group.
        groupOne = y_2.o(2);
        groupTwo = y_2.p(new Integer[]{8, 5, 6});
        groupThree = y_2.p(new Integer[]{3, 4, 7});
    }
}
