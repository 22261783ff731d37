package app.route.duration

import android.os.Parcelable

import com.yandex.metrokit.scheme.data.routing.RouteSection

import org.joda.time.Duration

/**
 * Parcelable pairing of a route section with its duration.
 */
abstract class TimedRouteSection : Parcelable {
    abstract val routeSection: RouteSection

    abstract val duration: Duration?
}
