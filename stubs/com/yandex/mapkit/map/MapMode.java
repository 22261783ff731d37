// Stand-in for the maker's map SDK (not available): the map's drawing mode.
package com.yandex.mapkit.map;

public enum MapMode {
    MAP,
    FUTURE_MAP
}
