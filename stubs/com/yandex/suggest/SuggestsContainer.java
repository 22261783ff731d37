package com.yandex.suggest;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the suggest SDK's set of suggests of one answer (the SDK is not here); a session keeps the last one. */
public class SuggestsContainer {
    public final List<SuggestResponse$BaseSuggest> suggests = new ArrayList<>();
    public String sourceType;

    /** An empty set from the source of the type. */
    public static SuggestsContainer a(String sourceType) {
        SuggestsContainer container = new SuggestsContainer();
        container.sourceType = sourceType;
        return container;
    }

    public boolean isEmpty() {
        return suggests.isEmpty();
    }

    public List<SuggestResponse$BaseSuggest> getSuggests() {
        return suggests;
    }
}
