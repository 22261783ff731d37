/*
 * Wraps the ride section of a route and turns its native lists into lists of app wrappers, each
 * built lazily on first read and kept afterwards. The duration comes from the section's time, read
 * as seconds. Parceling writes only the native section, so every derived list is rebuilt from it.
 */
package app.route.duration

import android.os.Parcel
import android.os.Parcelable
import app.alerts.AlertWrapper
import app.metro.scheme2.ServiceInfo2
import app.parcel.LocalizedTextHolder
import app.special.search.ParcelCreator
import nativeparcel.ParcelUtils
import com.yandex.metrokit.scheme.data.routing.RouteRideCar
import com.yandex.metrokit.scheme.data.routing.RouteRideSection
import com.yandex.metrokit.scheme.data.routing.RouteSection
import org.joda.time.Duration

class RideRouteSection(
    override val routeSection: RouteSection
) : TimedRouteSection() {

    /**
     * A section whose kind has no ride part is rejected with IllegalArgumentException at
     * construction.
     */
    val rideSection: RouteRideSection = routeSection.kind.ride ?: throw IllegalArgumentException("Not a ride section")

    /**
     * Reads the lazily built time; a section time of 90 yields a 90-second duration.
     */
    override val duration: Duration?
        get() = time as Duration?

    private val time: Duration? by lazy { Duration.standardSeconds(routeSection.time) }

    /**
     * The ride's line; its other lines and alerts are read by the routes list's rows.
     */
    val service: ServiceInfo2? by lazy { ServiceInfo2(rideSection.service) }

    /**
     * Alternative lines keep the native order, with one ServiceInfo2 per entry.
     */
    val alternativeServices: List<ServiceInfo2>? by lazy {
        rideSection.alternativeServices.map { ServiceInfo2(it) }
    }

    /**
     * One RouteStationStop2 is made for each native stop, in order.
     */
    val stationStops: List<RouteStationStop2>? by lazy {
        rideSection.stationStops.map { RouteStationStop2(it) }
    }

    private val cars: List<RouteRideCar>? by lazy {
        rideSection.cars.map { item -> item }
    }

    val alerts: List<AlertWrapper>? by lazy {
        rideSection.alerts.map { AlertWrapper(it) }
    }

    /**
     * Each native direction text is wrapped for localized display, in the same order.
     */
    val directions: List<LocalizedTextHolder>? by lazy {
        rideSection.directions.map { LocalizedTextHolder(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeNativeObject(dest, routeSection)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RideRouteSection> = ParcelCreator(10)

    }

}
