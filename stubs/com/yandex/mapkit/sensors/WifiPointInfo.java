package com.yandex.mapkit.sensors;

/** Stand-in for the maker's map SDK type (not in the tree): named by its bindings, used by no Java code. */
public final class WifiPointInfo {
}
