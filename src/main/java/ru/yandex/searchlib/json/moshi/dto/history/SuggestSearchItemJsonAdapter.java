/*
 * Moshi adapter that converts between SuggestSearchItem and SuggestSearchItemJson. fromJson builds
 * a new item from the parsed title and URL, and toJson copies those two values back out.
 */
package ru.yandex.searchlib.json.moshi.dto.history;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import ru.yandex.searchlib.items.SuggestSearchItem;

public class SuggestSearchItemJsonAdapter {
    @FromJson
    SuggestSearchItem fromJson(SuggestSearchItemJson json) {
        return new SuggestSearchItem(json.Title, json.Url);
    }

    @ToJson
    SuggestSearchItemJson toJson(SuggestSearchItem item) {
        return new SuggestSearchItemJson(item.getTitle(), item.getUrl());
    }
}
