// Stand-in for the maker's map SDK: a taxi ride info request (the taxi service is not rebuilt;
// nothing here starts one).
package com.yandex.mapkit.transport.taxi;

public final class RideInfoSession {
    RideInfoSession() {}

    /** Nothing to stop: the stand-in starts no request. */
    public void cancel() {
    }
}
