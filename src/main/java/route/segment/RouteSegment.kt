package route.segment

/** One segment of a route's preview strip: enter, ride, transfer, wait or exit. */
abstract class RouteSegment
