package com.yandex.mapkit.directions.driving;

/** Stand-in for the maker's map SDK type (not in the tree): named by its bindings, used by no Java code. */
public enum LaneKind {
}
