// Stand-in for the maker's map SDK: where a driving router computes its routes.
package com.yandex.mapkit.directions.driving;

public enum DrivingRouterType {
    ONLINE,
    OFFLINE,
    COMBINED
}
