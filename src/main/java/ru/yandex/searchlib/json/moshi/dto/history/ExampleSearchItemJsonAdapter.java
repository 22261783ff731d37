/*
 * Moshi adapter that converts between ExampleSearchItem and ExampleSearchItemJson. fromJson builds
 * a new item from the parsed title and URL, and toJson copies those two values back out.
 */
package ru.yandex.searchlib.json.moshi.dto.history;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import ru.yandex.searchlib.items.ExampleSearchItem;

public class ExampleSearchItemJsonAdapter {
    @FromJson
    ExampleSearchItem fromJson(ExampleSearchItemJson json) {
        return new ExampleSearchItem(json.Title, json.Url);
    }

    @ToJson
    ExampleSearchItemJson toJson(ExampleSearchItem item) {
        return new ExampleSearchItemJson(item.getTitle(), item.getUrl());
    }
}
