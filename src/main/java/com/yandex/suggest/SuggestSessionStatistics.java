/*
 * Collects what happens during one suggest session so the statistics task can report it.
 * updateQuery turns each change of the query text into add, del or clear events. addEvent appends
 * these to a bounded queue and tracks first and last change times and the last selected position.
 * setInputMethod and setResultState record how the session ended. Fixed identifiers and
 * creationTime are set in the constructor; the rest is mutable public state that the sender reads
 * directly.
 */
package com.yandex.suggest;

import android.text.TextUtils;
import android.util.SparseArray;

import com.yandex.searchlib.network2.RequestStat;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import shared.search.suggest.logging.SuggestLog;

public final class SuggestSessionStatistics {

    public final int pageId;
    public final int clientId;
    public final String type;
    public final String suggestReqId;
    public final String uuid;
    public final String deviceId;
    public final int region;
    public final String prevQuery;
    public final long creationTime;

    public String query;
    public String userInput;

    public final SparseArray<RequestStat> requestStats = new SparseArray<RequestStat>();
    /**
     * Holds at most 200 events; addEvent drops the oldest first.
     */
    public final Deque<SuggestEvent> events = new ArrayDeque<SuggestEvent>(200);
    public final List<Integer> experiments = new ArrayList<Integer>();
    public SuggestsContainer suggestsContainer;
    public boolean hasRatio = false;
    public String inputMethod = "";
    /**
     * Both stay 0 until the first event; after that, firstChangeTime is never overwritten.
     */
    public long lastChangeTime = 0;
    public long firstChangeTime = 0;
    public int lastSelectedPosition = -1;
    public int position = -1;
    public String resultState = "not_shown";

    /**
     * Lookup from numeric suggest type codes to report names, filled once at class load.
     */
    public static final SparseArray<String> typeNames = new SparseArray<String>(6);
    static {
        typeNames.put(0, "word");
        typeNames.put(1, "nav");
        typeNames.put(2, "fact");
        typeNames.put(3, "phrase");
        typeNames.put(6, "app");
        typeNames.put(4, "urlwhatyoutype");
    }

    public static String getDtype() {
        return "stred";
    }

    public SuggestSessionStatistics(final int pageId, final int clientId,
                                    final String type,
                                    final String suggestReqId,
                                    final String uuid,
                                    final String deviceId,
                                    final int region,
                                    final String prevQuery) {
        this.pageId = pageId;
        this.clientId = clientId;
        this.type = type;
        this.suggestReqId = suggestReqId;
        this.uuid = uuid;
        this.deviceId = deviceId;
        this.region = region;
        this.prevQuery = prevQuery;
        this.creationTime = System.currentTimeMillis();
    }

    public boolean isInputEmpty() {
        return "".equals(inputMethod);
    }

    public SuggestSessionStatistics updateQuery(final String query,
                                                final int position) {
        if (SuggestLog.enabled) {
            SuggestLog.debug("Statistics new query", "'" + query + "'");
        }

        // Clearing an already empty query is a no-op: no event is recorded and the position is not
        // updated.
        if (TextUtils.isEmpty(query) && TextUtils.isEmpty(this.query)) {
            return this;
        }

        // The events classify the edit. Appending to the old text is add, shortening from the end
        // is del, and anything else records both. For example, ab to abc gives add, abc to xy
        // gives add then del, and ab to ax gives del then add. Identical text returns without
        // recording anything.
        if (TextUtils.isEmpty(query)) {
            addEvent("clear", -1);
        } else if (TextUtils.isEmpty(this.query)) {
            addEvent("add", -1);
        } else if (this.query.length() < query.length()) {
            if (!query.startsWith(this.query)) {
                addEvent("del", -1);
            }
            addEvent("add", -1);
        } else if (this.query.length() > query.length()) {
            if (!this.query.startsWith(query)) {
                addEvent("add", -1);
            }
            addEvent("del", -1);
        } else {
            if (!this.query.equals(query)) {
                addEvent("del", -1);
                addEvent("add", -1);
            } else {
                return this;
            }
        }

        this.userInput = query;
        this.position = position;
        this.query = this.userInput;
        return this;
    }

    public void setResultState(final String resultState) {
        // not_used may only replace the initial not_shown state; any other value overwrites
        // whatever was set.
        if ("not_used".equals(resultState)) {
            if (!"not_shown".equals(this.resultState)) {
                return;
            }
        }
        this.resultState = resultState;
    }

    public void addEvent(final String action, final int position) {
        final long now = System.currentTimeMillis();
        // Trimming before the insert keeps the size at or below 200 afterwards.
        while (events.size() >= 200) {
            events.removeFirst();
        }
        lastChangeTime = now;
        if (firstChangeTime == 0) {
            firstChangeTime = now;
        }
        events.addLast(new SuggestEvent(action, position, lastChangeTime));

        // Only non-negative positions from actions other than word become the last selected
        // position, which the report sends as p plus one.
        if (position >= 0 && !"word".equals(action)) {
            lastSelectedPosition = position;
        }
    }

    public SuggestSessionStatistics setInputMethod(final String inputMethod) {
        // Only the first non-empty input method sticks and later calls are ignored;
        // button_by_mouse or keyboard also records a submit event.
        if (isInputEmpty()) {
            this.inputMethod = inputMethod;
            switch (inputMethod) {
                case "button_by_mouse":
                case "keyboard":
                    addEvent("submit", -1);
                    break;
            }
        }
        return this;
    }
}
