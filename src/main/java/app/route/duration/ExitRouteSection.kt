/*
 * Wraps a route section that must be an exit and exposes the exit station and its alerts through
 * lazy wrappers that are built once on first read. Parceling writes only the native section.
 */
package app.route.duration

import android.os.Parcel
import android.os.Parcelable
import app.metro.scheme2.ServiceStationInfo
import app.alerts.AlertWrapper
import app.special.search.ParcelCreator
import nativeparcel.ParcelUtils
import com.yandex.metrokit.scheme.data.routing.RouteSection
import org.joda.time.Duration

class ExitRouteSection(
    override val routeSection: RouteSection
) : TimedRouteSection() {

    /**
     * Throws IllegalArgumentException when the section kind has no exit part, so every instance
     * holds one.
     */
    val exitSection = routeSection.kind.exit ?: throw IllegalArgumentException("Not an exit section")

    /**
     * Exit sections report a zero duration whatever the exit data says.
     */
    override val duration: Duration?
        get() = Duration.ZERO

    internal val exitStation: ServiceStationInfo? by lazy { ServiceStationInfo(exitSection.exitStation) }

    /**
     * Each native alert becomes one AlertWrapper, and the order is kept.
     */
    val alerts: List<AlertWrapper>? by lazy {
        exitSection.alerts.map { AlertWrapper(it) }
    }

    private val timeOffset: Duration? by lazy { Duration.standardSeconds(exitSection.timeOffset) }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeNativeObject(dest, routeSection)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ExitRouteSection> = ParcelCreator(9)

    }

}
