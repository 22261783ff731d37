/*
 * Base Moshi data object for search history items, holding a nullable title and URL under the JSON
 * keys title and url. Subclasses such as ApplicationSearchItemJson add their own fields.
 */
package ru.yandex.searchlib.json.moshi.dto.history;

import android.support.annotation.Nullable;

import com.squareup.moshi.Json;

public class SearchItemJson {
    @Json(name = "title")
    @Nullable
    public String Title;

    @Json(name = "url")
    @Nullable
    public String Url;

    public SearchItemJson() {
    }

    public SearchItemJson(@Nullable String title, @Nullable String url) {
        Title = title;
        Url = url;
    }
}
