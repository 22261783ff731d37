/*
 * Holds the JSON cache and the widget history adapter that SearchUiLocalHistory uses together to
 * read and delete the stored widget search history file.
 */
package ru.yandex.searchlib.history;

import androidx.annotation.NonNull;

import ru.yandex.searchlib.cache.JsonCache;
import ru.yandex.searchlib.json.WidgetHistoryAdapterImpl;

public class HistoryManager {
    @NonNull
    public final JsonCache cache;
    @NonNull
    public final WidgetHistoryAdapterImpl adapter;

    public HistoryManager(@NonNull JsonCache cache, @NonNull WidgetHistoryAdapterImpl adapter) {
        this.cache = cache;
        this.adapter = adapter;
    }
}
