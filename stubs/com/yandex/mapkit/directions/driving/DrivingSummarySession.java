// Stand-in for the maker's map SDK: a driving summary request (the routing service is not rebuilt;
// nothing here starts one).
package com.yandex.mapkit.directions.driving;

public final class DrivingSummarySession {
    DrivingSummarySession() {}

    /** Nothing to stop: the stand-in starts no request. */
    public void cancel() {
    }
}
