/*
 * Holds the executors used to send session statistics and the base URI that SendStatisticsTask
 * extends, and formats a session's event list into the compact bracket notation sent in the
 * report.
 */
package com.yandex.suggest;

import android.net.Uri;

import com.yandex.searchlib.network2.RequestExecutor;

import java.util.Collection;
import java.util.concurrent.Executor;

public final class ClckSuggestSessionStatisticsSender implements SuggestSessionStatisticsSender {

    public static final Uri CLCK_URL = Uri.parse("https://stats.example/clck/jclck");

    public final Executor mExecutor;
    public final RequestExecutor<ClckResponse> mRequestExecutor;

    public ClckSuggestSessionStatisticsSender(final Executor executor, final RequestExecutor<ClckResponse> requestExecutor) {
        mExecutor = executor;
        mRequestExecutor = requestExecutor;
    }

    /**
     * Each event becomes [action,p(position+1),dt], with dt in milliseconds since the first event,
     * and events are comma-separated inside outer brackets; an add at 1000 ms and a del at 1250
     * ms, both with position -1, give [[add,p0,0],[del,p0,250]], and no events give [].
     */
    public static String formatEvents(final Collection<SuggestEvent> events) {
        final StringBuilder sb = new StringBuilder();
        sb.append("[");
        SuggestEvent prevEvent = null;
        for (final SuggestEvent event : events) {
            if (prevEvent == null) {
                prevEvent = event;
            } else {
                sb.append(",");
            }
            // time offset relative to the first event
            final long dt = event.time - prevEvent.time;
            sb.append("[")
                    .append(event.action).append(",p").append(event.position + 1)
                    .append(",").append(dt == 0 ? "0" : dt)
                    .append("]");

        }
        return sb.append("]").toString();
    }
}
