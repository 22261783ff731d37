/*
 * Base history item with a title and a URL, extended by the application, contact and SMS item
 * types; the no-argument constructor serves Jackson.
 */
package ru.yandex.searchlib.json.jackson.dto.history;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SearchItemJson {

    @JsonProperty("title")
    public String Title;

    @JsonProperty("url")
    public String Url;

    public SearchItemJson() {
    }

    public SearchItemJson(final String title, final String url) {
        Title = title;
        Url = url;
    }
}
