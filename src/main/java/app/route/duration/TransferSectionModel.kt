/*
 * Wraps a native route section that must be a transfer and reads its duration, end stations, via
 * stations and alerts lazily, each built once on first use.
 */
package app.route.duration

import android.os.Parcel
import android.os.Parcelable
import app.alerts.AlertWrapper
import app.metro.scheme2.ServiceStationInfo
import app.special.search.ParcelCreator
import com.yandex.metrokit.scheme.data.routing.RouteSection
import com.yandex.metrokit.scheme.data.routing.RouteTransferSection
import nativeparcel.ParcelUtils
import org.joda.time.Duration

/** A transfer section of a route: the walk from one line's station to another's. */
class TransferSectionModel(
    override val routeSection: RouteSection
) : TimedRouteSection() {

    /**
     * Construction fails when the section's kind holds no transfer.
     */
    val transfer: RouteTransferSection = routeSection.kind.transfer ?: throw IllegalArgumentException("Not a transfer section")

    override val duration: Duration?
        get() = time.value

    /**
     * The native time is read as whole seconds.
     */
    private val time = lazy { Duration.standardSeconds(routeSection.time) }

    val fromStation = lazy { ServiceStationInfo(transfer.from) }

    val toStation = lazy { ServiceStationInfo(transfer.to) }

    val viaStations = lazy { transfer.via.map { ServiceStationInfo(it) } }

    val alerts = lazy { transfer.alerts.map { AlertWrapper(it) } }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the native section is written, so none of the lazy values travel with it.
        ParcelUtils.writeNativeObject(dest, routeSection)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferSectionModel> = ParcelCreator(15)
    }
}
