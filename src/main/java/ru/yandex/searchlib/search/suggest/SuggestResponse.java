package ru.yandex.searchlib.search.suggest;

import java.util.List;

/** The suggest server's answer: the suggested queries in its order. */
public class SuggestResponse {
    public final List<SuggestItem> items;

    public SuggestResponse(List<SuggestItem> items) {
        this.items = items;
    }
}
