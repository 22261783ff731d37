// Stand-in for the maker's map SDK's driving router (the routing service is not rebuilt): it keeps
// its type, and answers each summary request with a network error.
package com.yandex.mapkit.directions.driving;

import com.yandex.mapkit.RequestPoint;
import com.yandex.runtime.network.NetworkError;

import java.util.List;

public final class DrivingRouter {
    private final DrivingRouterType type;

    public DrivingRouter(DrivingRouterType type) {
        this.type = type;
    }

    public DrivingRouterType getType() {
        return type;
    }

    /** The routing service is not here: the request fails at once as if offline. */
    public DrivingSummarySession requestRoutesSummary(List<RequestPoint> points, DrivingOptions drivingOptions,
            VehicleOptions vehicleOptions, DrivingSummarySession.DrivingSummaryListener listener) {
        DrivingSummarySession session = new DrivingSummarySession();
        listener.onDrivingSummariesError(new NetworkError() {
            @Override
            public boolean isValid() {
                return true;
            }
        });
        return session;
    }
}
