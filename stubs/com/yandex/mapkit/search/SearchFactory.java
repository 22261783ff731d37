// Stand-in for the maker's map SDK's search entry (its search service is not rebuilt).
package com.yandex.mapkit.search;

public final class SearchFactory {
    private static final Search INSTANCE = new Search();

    private SearchFactory() {}

    public static Search getInstance() {
        return INSTANCE;
    }
}
