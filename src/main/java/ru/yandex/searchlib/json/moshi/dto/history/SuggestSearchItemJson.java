package ru.yandex.searchlib.json.moshi.dto.history;

import androidx.annotation.Nullable;

/** The history's JSON of a suggested query row: its title and address. */
public class SuggestSearchItemJson extends SearchItemJson {
    public SuggestSearchItemJson() {
    }

    public SuggestSearchItemJson(@Nullable String title, @Nullable String url) {
        super(title, url);
    }
}
