// Stand-in for the maker's map SDK's taxi offers service (a service that is not rebuilt): the
// program hands it on, and each ride info request fails with a network error.
package com.yandex.mapkit.transport.taxi;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.network.NetworkError;

public final class TaxiManager {
    public TaxiManager() {}

    /** The taxi service is not here: the request fails at once as if offline. */
    public RideInfoSession requestRideInfo(Point from, Point to, RideInfoSession.RideInfoListener listener) {
        RideInfoSession session = new RideInfoSession();
        listener.onRideInfoError(new NetworkError() {
            @Override
            public boolean isValid() {
                return true;
            }
        });
        return session;
    }
}
