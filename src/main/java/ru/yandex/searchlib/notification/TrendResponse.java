/*
 * Immutable holder for a trend response: a lifetime in seconds and a list of query strings that
 * may be null, of which the first can be read on its own.
 */
package ru.yandex.searchlib.notification;

import android.support.annotation.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.yandex.searchlib.e.Response;

public class TrendResponse implements Response {
    public static final String ID = "TrendResponse";

    /**
     * Shared fallback with a one-hour age (3600 seconds) and no queries. empty() returns it, so
     * callers get a non-null response whose first query is null.
     */
    private static final TrendResponse EMPTY_RESPONSE = new TrendResponse(
        TimeUnit.HOURS.toSeconds(1),
        Collections.<String>emptyList()
    );
    private final long mAge;

    @Nullable
    private final List<String> mQueries;

    public TrendResponse(long age, @Nullable final List<String> queries) {
        mAge = age;
        mQueries = queries;
    }

    @Nullable
    public List<String> getQueries() {
        return mQueries;
    }

    static TrendResponse empty() {
        return EMPTY_RESPONSE;
    }

    @Nullable
    public String getFirstQuery() {
        return mQueries == null || mQueries.isEmpty() ? null : mQueries.get(0);
    }

    public long getAge() {
        return mAge;
    }
}
