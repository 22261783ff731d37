package com.yandex.mapkit;

import com.yandex.mapkit.geometry.Point;

/**
 * Stand-in for the maker's map SDK type (not in the tree): one point of a route request, its place
 * and its kind (app.events.DispatchTask's driving request builds two).
 */
public final class RequestPoint {
    private final Point point;
    private final RequestPointType type;

    public RequestPoint(Point point, RequestPointType type, String pointContext, String drivingArrivalPointId,
            String indoorLevelId) {
        this.point = point;
        this.type = type;
    }
}
