// Stand-in for the maker's map SDK: a taxi ride info request (the taxi service is not rebuilt:
// TaxiManager reports each request as failed for want of a network).
package com.yandex.mapkit.transport.taxi;

public final class RideInfoSession {
    /** Hears a ride info request's answer: the ride's info or its error. */
    public interface RideInfoListener {
        void onRideInfoReceived(RideInfo rideInfo);

        void onRideInfoError(com.yandex.runtime.Error error);
    }

    RideInfoSession() {}

    /** Nothing to stop: the stand-in answers each request at once. */
    public void cancel() {
    }
}
