/*
 * Holds three fixed integer lists that are built once when the class is initialized.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class IdGroups {
    public static final List<Integer> groupOne;
    public static final List<Integer> groupTwo;
    public static final List<Integer> groupThree;
    public static final IdGroups INSTANCE;

    static {
        IdGroups instance = new IdGroups();
        INSTANCE = instance;
        // groupOne holds one element, while groupTwo and groupThree hold three each, in the order
        // given.
        groupOne = CollectionsKt.listOf(2);
        groupTwo = CollectionsKt.listOf(new Integer[]{8, 5, 6});
        groupThree = CollectionsKt.listOf(new Integer[]{3, 4, 7});
    }
}
