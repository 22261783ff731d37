// R8-merged static helpers of the program (written from its callers; only the member they call).
package K2;

import com.gojuno.koptional.None;
import com.gojuno.koptional.Optional;
import com.gojuno.koptional.Some;
import java.util.List;

public final class x_2 {
    private x_2() {
    }

    /** The value as an optional: none for null (an image source's image, app.intents.FeedValueSupplier 7). */
    public static Optional K(Object value) {
        if (value == null) {
            return None.INSTANCE;
        }
        return new Some<Object>(value);
    }

    /** The list, or the fallback where an element of it is null (a value that failed to convert). */
    public static List s(List list, List fallback) {
        return list.contains(null) ? fallback : list;
    }
}
