/*
 * Immutable holder for one parsed suggest reply: the request text and id, search info, the item
 * lists and whether history was included.
 */
package com.yandex.suggest;

import query.ClientParameters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SuggestResponse extends AbstractSuggestResponse {
    /**
     * Stands for no result: empty request text, an empty items list, false hasHistory and null for
     * every other field, so readers must null-check every list other than items.
     */
    public static final SuggestResponse EMPTY = new SuggestResponse("", null, null,
            Collections.emptyList(), null, null, null, null, null, false);
    public final String requestText;
    public final ClientParameters searchInfo;
    public final List items;
    public final ArrayList suggestions;
    public final ArrayList facts;
    public final List extras;
    public final ArrayList endings;
    public final ArrayList icons;
    public final boolean hasHistory;
    public final String requestId;

    /**
     * Stores the references as passed, without copying; requestId is the second argument even
     * though it is the last field.
     */
    public SuggestResponse(String requestText, String requestId, ClientParameters searchInfo,
                           List items,
                           ArrayList suggestions, ArrayList facts,
                           ArrayList endings, List extras,
                           ArrayList icons, boolean hasHistory) {
        this.requestText = requestText;
        this.requestId = requestId;
        this.searchInfo = searchInfo;
        this.suggestions = suggestions;
        this.facts = facts;
        this.endings = endings;
        this.items = items;
        this.extras = extras;
        this.icons = icons;
        this.hasHistory = hasHistory;
    }
}
