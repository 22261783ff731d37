package ru.yandex.searchlib.json.moshi.dto.history;

import androidx.annotation.Nullable;

/** The history's JSON of a query example row: its title and address. */
public class ExampleSearchItemJson extends SearchItemJson {
    public ExampleSearchItemJson() {
    }

    public ExampleSearchItemJson(@Nullable String title, @Nullable String url) {
        super(title, url);
    }
}
