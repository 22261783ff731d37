package com.yandex.mapkit.map;

/** Stand-in for the maker's SDK type (not in the tree): only the native side uses it. */
public interface MapObjectCollection {
}
