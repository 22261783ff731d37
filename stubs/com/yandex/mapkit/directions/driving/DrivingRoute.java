package com.yandex.mapkit.directions.driving;

/** Stand-in for the maker's SDK type (not in the tree): only the native side uses it. */
public interface DrivingRoute {
}
