// Stand-in for the maker's map SDK: a driving summary request (the routing service is not rebuilt:
// DrivingRouter reports each request as failed for want of a network).
package com.yandex.mapkit.directions.driving;

import com.yandex.runtime.Error;

import java.util.List;

public final class DrivingSummarySession {
    /** Hears a summary request's answer: the routes' summaries or its error. */
    public interface DrivingSummaryListener {
        void onDrivingSummaries(List<Summary> summaries);

        void onDrivingSummariesError(Error error);
    }

    DrivingSummarySession() {}

    /** Nothing to stop: the stand-in answers each request at once. */
    public void cancel() {
    }
}
