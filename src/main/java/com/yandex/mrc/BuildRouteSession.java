/*
 * Handle for a pending route build, which can be cancelled or retried with a listener that
 * receives either a driving route or an error.
 */
package com.yandex.mrc;

import com.yandex.mapkit.directions.driving.DrivingRoute;

public interface BuildRouteSession {
    void cancel();

    void retry(BuildRouteListener routeListener);

    public interface BuildRouteListener {
        void onRoute(DrivingRoute route);
        void onRouteError(com.yandex.runtime.Error error);
    }
}
