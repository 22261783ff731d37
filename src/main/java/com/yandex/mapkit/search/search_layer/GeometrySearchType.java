/*
 * Enumerates the two geometry search modes, WHOLE and CURRENT_WINDOW, which carry no extra data.
 */
package com.yandex.mapkit.search.search_layer;

public enum GeometrySearchType {
    WHOLE,
    CURRENT_WINDOW;

    private GeometrySearchType() {}
}
