// Stand-in for the suggest SDK's navigation suggest of an answer (the maker's outside code), type 1:
// a site's title, its shown address and snippet.
package com.yandex.suggest;

import android.net.Uri;

import java.util.Map;

public class SuggestResponse$NavigationSuggest extends SuggestResponse$FullSuggest {
    public final String title;
    public final String displayUrl;
    public final String snippet;

    public SuggestResponse$NavigationSuggest(String title, String displayUrl, double weight, String snippet,
                                             Uri url, String referrer, Map<String, String> headers,
                                             String sourceType, String serverSource, int uniqueId,
                                             boolean deletable) {
        super(title, weight, url, referrer, headers, sourceType, serverSource, uniqueId, deletable);
        this.title = title;
        this.displayUrl = displayUrl;
        this.snippet = snippet;
    }

    @Override
    public int getType() {
        return 1;
    }
}
