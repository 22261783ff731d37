// Stand-in for the maker's map SDK's search service; the program only hands it on.
package com.yandex.mapkit.search;

public final class Search {
    Search() {}
}
