/*
 * Immutable holder for a parsed trend reply: an age in seconds, the trend strings and an optional
 * meta string. JsonReaderTrendResponseJsonAdapter produces and writes it, and TrendDataImpl is
 * built from it.
 */
package ru.yandex.searchlib.informers.trend;

import com.yandex.searchlib.network2.Response;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@SuppressWarnings({"checkstyle:visibilitymodifier", "checkstyle:javadocvariable"})
public class TrendResponse implements Response {

    /**
     * Ответ без трендов с возрастом в один час.
     */
    public static final TrendResponse EMPTY = new TrendResponse(TimeUnit.HOURS.toSeconds(1), Collections.<String>emptyList(), null);

    // Seconds; EMPTY sets 3600, which TrendDataImpl.getTtl turns into 3,600,000 ms.
    public final long age;
    // Not checked for null here, although the JSON adapter's fromJson never passes null.
    public final List<String> trends;
    public final String meta;

    public TrendResponse(final long age,
                         final List<String> trends,
                         final String meta) {
        this.age = age;
        this.trends = trends;
        this.meta = meta;
    }
}
