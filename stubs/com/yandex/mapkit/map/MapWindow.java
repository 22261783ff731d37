// Stand-in for the maker's map SDK (not available): the window that holds a map view's map.
package com.yandex.mapkit.map;

public class MapWindow {
    private final Map map = new Map();

    public Map getMap() {
        return map;
    }
}
