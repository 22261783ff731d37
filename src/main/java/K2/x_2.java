// R8-merged static helpers of the program (written from its callers; only the member they call).
package K2;

import java.util.List;

public final class x_2 {
    private x_2() {
    }

    /** The list, or the fallback where an element of it is null (a value that failed to convert). */
    public static List s(List list, List fallback) {
        return list.contains(null) ? fallback : list;
    }
}
