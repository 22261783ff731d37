/*
 * Carries the items shown for one ride leg of route details and writes them to a Parcel in a fixed
 * order. The optional items are marked by flags.
 */
package app.route

import android.os.Parcel
import android.os.Parcelable
import app.items.AdditionalInfoItem
import app.items.AlertItem
import app.items.BoardingInfoItem
import app.items.DepartureItem
import app.items.DestinationItem
import app.items.StationStop
import app.items.TransitGroup
import app.special.search.ParcelCreator

data class RouteDetailsRide(
    val departure: DepartureItem,
    val directions: AdditionalInfoItem?,
    val boardingInfoItem: BoardingInfoItem?,
    val transitGroup: TransitGroup,
    val stations: List<StationStop>,
    val destination: DestinationItem,
    val alertFrom: AlertItem?,
    val alertTo: AlertItem?
) : RouteDetails() {

    override fun describeContents(): Int = 0

    /**
     * Each nullable field is written as an int flag, 1 followed by the item or a lone 0. The
     * station list is written as its size followed by each stop. Anything reading this Parcel must
     * consume it in exactly this order. For example, with no directions and two stations, the
     * departure is followed by 0, then the boarding part, the transit group, 2 and two stop
     * records.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        departure.writeToParcel(dest, flags)
        if (directions != null) {
            dest.writeInt(1)
            directions.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (boardingInfoItem != null) {
            dest.writeInt(1)
            boardingInfoItem.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        transitGroup.writeToParcel(dest, flags)
        dest.writeInt(stations.size)
        for (station in stations) {
            station.writeToParcel(dest, flags)
        }
        destination.writeToParcel(dest, flags)
        if (alertFrom != null) {
            dest.writeInt(1)
            alertFrom.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (alertTo != null) {
            dest.writeInt(1)
            alertTo.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteDetailsRide> = ParcelCreator(24)
    }
}
