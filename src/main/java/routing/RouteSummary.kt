package routing

import org.joda.time.Duration

/** A route's summary as the scheme screen's state update reads it (app.tasks.PromoStateUpdater 4). */
class RouteSummary(val timing: Timing) {
    /** The route's times: its duration. */
    class Timing(val duration: Duration)
}
