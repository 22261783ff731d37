// Stand-in for the suggest SDK's suggest with an address (the maker's outside code; R8 left it as
// SuggestResponse$FullSuggest): the url to open, its referrer and the headers to send.
package com.yandex.suggest;

import android.net.Uri;

import java.util.Map;

public abstract class SuggestResponse$FullSuggest extends SuggestResponse$BaseSuggest {
    public final Uri url;
    public final String referrer;
    public final Map<String, String> headers;

    public SuggestResponse$FullSuggest(String text, double weight, Uri url, String referrer,
                                       Map<String, String> headers, String sourceType, String serverSource,
                                       int uniqueId, boolean deletable) {
        super(text, weight, sourceType, serverSource, uniqueId, deletable);
        this.url = url;
        this.referrer = referrer;
        this.headers = headers;
    }
}
