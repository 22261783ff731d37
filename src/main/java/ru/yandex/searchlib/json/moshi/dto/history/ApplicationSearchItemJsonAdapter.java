/*
 * Moshi adapter that converts between ApplicationSearchItem and ApplicationSearchItemJson.
 * fromJson copies the five nullable fields from the parsed JSON into a new item, and toJson copies
 * them back out through the item's getters.
 */
package ru.yandex.searchlib.json.moshi.dto.history;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import ru.yandex.searchlib.items.ApplicationSearchItem;

public class ApplicationSearchItemJsonAdapter {
    @FromJson
    ApplicationSearchItem fromJson(ApplicationSearchItemJson json) {
        return new ApplicationSearchItem(json.Title, json.Url, json.PackageName, json.ActivityName, json.AppLabel);
    }

    @ToJson
    ApplicationSearchItemJson toJson(ApplicationSearchItem item) {
        return new ApplicationSearchItemJson(item.getTitle(), item.getUrl(),
                item.getPackageName(), item.getActivityName(), item.getAppLabel());
    }
}
