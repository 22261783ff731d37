package app.routing.overlay

import com.yandex.mapkit.transport.taxi.RideInfo
import org.joda.time.Duration

/**
 * A taxi ride's info with its duration, compared by both fields.
 */
data class TaxiRoute(
    val rideInfo: RideInfo,
    val duration: Duration
)
