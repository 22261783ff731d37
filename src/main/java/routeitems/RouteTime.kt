package routeitems

import org.joda.time.Instant

/** A listed route's arrival time. */
class RouteTime(val value: Instant)
