// Stand-in for the suggest SDK's text suggest of an answer (the maker's outside code), type 3.
package com.yandex.suggest;

import android.net.Uri;

import java.util.Map;

public class SuggestResponse$TextSuggest extends SuggestResponse$FullSuggest {
    public SuggestResponse$TextSuggest(String text, double weight, Uri url, String referrer,
                                       Map<String, String> headers, String sourceType, String serverSource,
                                       int uniqueId, boolean deletable) {
        super(text, weight, url, referrer, headers, sourceType, serverSource, uniqueId, deletable);
    }

    @Override
    public int getType() {
        return 3;
    }
}
