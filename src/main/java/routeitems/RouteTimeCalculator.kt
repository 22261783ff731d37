package routeitems

import app.card.RouteViewDataMapper
import app.route.duration.RouteWithAlternatives
import org.joda.time.Instant

/** Arrival times of routes leaving now. */
class RouteTimeCalculator {

    /** [now] plus the route's duration; [time] stays when the route has none. */
    fun refresh(route: RouteWithAlternatives, time: Instant, now: Instant): Instant {
        val duration = RouteViewDataMapper.sumDurations(listOf(route)) ?: return time
        return now.plus(duration)
    }
}
