package com.yandex.mapkit;

/** Stand-in for the maker's map SDK type (not in the tree): the kind of a route request's point. */
public enum RequestPointType {
    WAYPOINT
}
