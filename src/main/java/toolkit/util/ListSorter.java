package toolkit.util;

import java.util.Comparator;
import java.util.List;

/**
 * Sorts lists in place.
 */
public final class ListSorter {
    private ListSorter() {
    }

    /**
     * A stable sort: elements the comparator holds equal keep their order.
     */
    public static void sort(List list, Comparator comparator) {
        list.sort(comparator);
    }
}
