// Stand-in for the suggest SDK's fact suggest of an answer (the maker's outside code), type 2: a
// fact with its description, for a query.
package com.yandex.suggest;

import android.net.Uri;

import java.util.Map;

public class SuggestResponse$FactSuggest extends SuggestResponse$FullSuggest {
    public final String fact;
    public final String description;
    public final String query;

    public SuggestResponse$FactSuggest(String fact, String description, String query, double weight, Uri url,
                                       String referrer, Map<String, String> headers, String sourceType,
                                       String serverSource, int uniqueId, boolean deletable) {
        super(query, weight, url, referrer, headers, sourceType, serverSource, uniqueId, deletable);
        this.fact = fact;
        this.description = description;
        this.query = query;
    }

    @Override
    public int getType() {
        return 2;
    }
}
