/*
 * Lists five car positions, ordered from FIRST through MIDDLE to LAST.
 */
package com.yandex.metrokit.scheme.data.routing;

public enum RouteRideCar {
    FIRST,
    NEAR_THE_FIRST,
    MIDDLE,
    NEAR_THE_LAST,
    LAST
}
