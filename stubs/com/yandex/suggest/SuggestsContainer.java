package com.yandex.suggest;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the suggest SDK's set of suggests of one answer (the SDK is not here); a session keeps the last one. */
public class SuggestsContainer {
    public final List<SuggestResponse$BaseSuggest> suggests = new ArrayList<>();

    public boolean isEmpty() {
        return suggests.isEmpty();
    }

    public List<SuggestResponse$BaseSuggest> getSuggests() {
        return suggests;
    }
}
