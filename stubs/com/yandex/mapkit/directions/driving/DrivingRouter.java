// Stand-in for the maker's map SDK's driving router (the routing service is not rebuilt): it keeps
// its type.
package com.yandex.mapkit.directions.driving;

public final class DrivingRouter {
    private final DrivingRouterType type;

    public DrivingRouter(DrivingRouterType type) {
        this.type = type;
    }

    public DrivingRouterType getType() {
        return type;
    }
}
