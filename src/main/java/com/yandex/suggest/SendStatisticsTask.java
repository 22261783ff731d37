/*
 * Builds one statistics report from a finished suggest session and sends it as a GET request.
 * run() reads the session object and the sender's request executor, appends every value as an
 * extra path segment after the base statistics URI, wraps the result in a ClckRequest and executes
 * it on the calling thread. Failures inside either try block are logged and swallowed, so a report
 * that cannot be built or sent is simply dropped.
 */
package com.yandex.suggest;

import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;

import com.yandex.searchlib.network2.HttpRequestExecutor;
import com.yandex.searchlib.network2.RequestExecutor;
import com.yandex.searchlib.network2.RequestStat;

import java.util.Collection;
import java.util.List;

import shared.search.suggest.helpers.SuggestTypes;
import shared.search.suggest.logging.SuggestLog;

public final class SendStatisticsTask implements Runnable {

    public final ClckSuggestSessionStatisticsSender sender;
    public final SuggestSessionStatistics statistics;

    public SendStatisticsTask(final ClckSuggestSessionStatisticsSender sender, final SuggestSessionStatistics statistics) {
        this.sender = sender;
        this.statistics = statistics;
    }

    @Override
    public void run() {
        final RequestExecutor<ClckResponse> requestExecutor;
        final ClckRequest request;
        // Everything up to building the request sits in one try: any exception while reading the
        // session or building the URI is logged, and the method returns before anything is sent.
        try {
            requestExecutor = sender.mRequestExecutor;
            final SuggestSessionStatistics session = statistics;
            final long now = System.currentTimeMillis();
            // Each value is added with appendEncodedPath, so it goes in verbatim and free text
            // must be passed through Uri.encode first. The path segment joins type, result state,
            // p plus the 1-based last selected position, and the input method, so a
            // lastSelectedPosition of -1 gives p0.
            final Uri.Builder uriBuilder = ClckSuggestSessionStatisticsSender.CLCK_URL.buildUpon()
                    .appendEncodedPath("dtype=" + SuggestSessionStatistics.getDtype())
                    .appendEncodedPath("pid=" + session.pageId)
                    .appendEncodedPath("cid=" + session.clientId)
                    .appendEncodedPath("path=" +
                                       session.type + "." +
                                       session.resultState + ".p" + (session.lastSelectedPosition + 1) + ".nah_not_shown." +
                                       session.inputMethod);

            // Request timings are joined with dots in ascending SparseArray key order, with 0 for
            // a null entry: totals 120, null and 80 give times=120.0.80. With no stats the segment
            // is left out.
            String statString = null;
            final SparseArray<RequestStat> requestStats = session.requestStats;
            final int size = requestStats.size();
            if (size > 0) {
                final StringBuilder statBuffer = new StringBuilder();
                RequestStat lastStat;
                for (int i = 0, lastIndex = size - 1; i <= lastIndex; i++) {
                    lastStat = requestStats.valueAt(i);
                    if (lastStat != null) {
                        statBuffer.append(lastStat.getTotalTime());
                    } else {
                        statBuffer.append('0');
                    }
                    if (i < lastIndex) {
                        statBuffer.append('.');
                    }
                }
                statString = statBuffer.toString();
            }
            if (!TextUtils.isEmpty(statString)) {
                uriBuilder.appendEncodedPath("times=" + statString);
            }

            // Null or empty text fields are skipped; the extra characters passed to Uri.encode
            // stay unescaped.
            final String prevQuery = session.prevQuery;
            if (!TextUtils.isEmpty(prevQuery)) {
                uriBuilder.appendEncodedPath(
                        "prev_query=" + Uri.encode(prevQuery, "_-!.~'()*"));
            }

            final String query = session.query;
            if (!TextUtils.isEmpty(query)) {
                uriBuilder.appendEncodedPath(
                        "text=" + Uri.encode(query, "_-!.~'()*"));
            }

            final String userInput = session.userInput;
            if (!TextUtils.isEmpty(userInput)) {
                uriBuilder.appendEncodedPath(
                        "user_input=" + Uri.encode(userInput, "_-!.~'()*"));
            }

            // pos is sent only for a non-negative position, so the -1 default omits it.
            final int position = session.position;
            if (position >= 0) {
                uriBuilder.appendEncodedPath("pos=" + position);
            }

            final Collection<SuggestEvent> events = session.events;
            // ratio is user input length, query length and event count joined by dots: input ab,
            // query abc and 5 events give ratio=2.3.5. Without hasRatio it is ratio=0.
            if (session.hasRatio) {
                uriBuilder.appendEncodedPath(
                        "ratio=" + (userInput != null ? userInput.length() : 0) + "."
                        + (query != null ? query.length() : 0) + "."
                        + events.size()
                );
            } else {
                uriBuilder.appendEncodedPath("ratio=0");
            }
            // Both change intervals use the same now. If no event was recorded, firstChangeTime
            // and lastChangeTime are still 0, so these values equal the current epoch time.
            uriBuilder.appendEncodedPath("since_first_change=" + (now - session.firstChangeTime))
                    .appendEncodedPath("since_last_change=" + (now - session.lastChangeTime))
                    .appendEncodedPath("suggest_reqid=" + session.suggestReqId);

            final List<?> experiments = session.experiments;
            if (!experiments.isEmpty()) {
                uriBuilder.appendEncodedPath("exprt=" + TextUtils.join(",", experiments));
            }

            uriBuilder.appendEncodedPath("region=" + session.region);

            // log holds sgtype: followed by each shown suggest's log type, concatenated in list
            // order, then fully encoded.
            final SuggestsContainer suggestsContainer = session.suggestsContainer;
            if (suggestsContainer != null) {
                if (!suggestsContainer.isEmpty()) {
                    final StringBuilder logBuilder = new StringBuilder();
                    logBuilder.append("sgtype:");
                    final List<SuggestResponse$BaseSuggest> list = suggestsContainer.getSuggests();
                    for (final SuggestResponse$BaseSuggest suggest : list) {
                        logBuilder.append(SuggestTypes.getLogType(suggest, true));
                    }
                    uriBuilder.appendEncodedPath(
                            "log=" + Uri.encode(logBuilder.toString()));
                }
            }

            final String uuid = session.uuid;
            if (!TextUtils.isEmpty(uuid)) {
                uriBuilder.appendEncodedPath("uuid=" + Uri.encode(uuid));
            }

            final String deviceId = session.deviceId;
            if (!TextUtils.isEmpty(deviceId)) {
                uriBuilder.appendEncodedPath("device_id=" + Uri.encode(deviceId));
            }

            uriBuilder.appendEncodedPath("total_input_time=" + (now - session.creationTime));
            // The event list goes in through formatEvents with no further encoding, and the
            // closing * segment always ends the path.
            uriBuilder.appendEncodedPath(
                    "tpah_log=" + ClckSuggestSessionStatisticsSender.formatEvents(events))
                    .appendEncodedPath("version=0.93")
                    .appendEncodedPath("*");

            request = new ClckRequest(uriBuilder.build());
        } catch (final Exception e) {
            SuggestLog.error("[SSDK:ClckSuggestSessionStatisticsSender]", "Exception while request execution", e);
            return;
        }

        // The cast requires the sender's executor to be an HttpRequestExecutor; errors during
        // execution are logged, not rethrown.
        final HttpRequestExecutor<ClckResponse> httpRequestExecutor = (HttpRequestExecutor<ClckResponse>) requestExecutor;
        try {
            httpRequestExecutor.execute(request);
        } catch (final Exception e) {
            SuggestLog.error("[SSDK:ClckSuggestSessionStatisticsSender]", "Exception while request execution", e);
        }
    }
}
