/*
 * Carries a list of RouteDetails through a Parcel and flattens it into flatParts, an ordered list
 * of items. writeToParcel stores the count and then each entry. CREATOR reads them back in the
 * same order and builds a new RouteParcel. Its init then rebuilds flatParts, since flatParts
 * itself is never written to the Parcel.
 */
package app.route

import android.os.Parcel
import android.os.Parcelable
import app.items.SpaceItem
import app.items.StubItem
import app.utils.CommonUtils.Companion.dpToPx

class RouteParcel(val items: ArrayList<RouteDetails>) : Parcelable {

    /**
     * Entries that are neither rides nor transfers add nothing here. The list always ends with a
     * big spacer and StubItem.EMPTY.
     */
    val flatParts = mutableListOf<Any>()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(items.size)
        for (item in items) {
            dest.writeParcelable(item, flags)
        }
    }

    companion object {
        @JvmField

        val CREATOR: Parcelable.Creator<RouteParcel> = object : Parcelable.Creator<RouteParcel> {
            override fun createFromParcel(source: Parcel): RouteParcel {
                val size = source.readInt()
                val items = ArrayList<RouteDetails>(size)
                repeat(size) {
                    // A null entry in the Parcel makes the !! throw a NullPointerException.
                    items += source.readParcelable<RouteDetails>(RouteDetails::class.java.classLoader)!!
                }

                return RouteParcel(items)
            }

            override fun newArray(size: Int) = arrayOfNulls<RouteParcel>(size)
        }
    }

    init {
        // The same two spacer instances are reused at every place they appear, rather than a new
        // one being created for each use.
        val bigSpace = SpaceItem(dpToPx(32).toInt())
        val smallSpace = SpaceItem(dpToPx(4).toInt())
        for (item in items) {
            when (item) {
                is RouteDetailsRide -> {
                    val departure = item.departure
                    flatParts += departure
                    flatParts += departure.mainService
                    departure.alternativeServices?.let { flatParts.addAll(it) }
                    item.alertFrom?.let { flatParts += it }
                    item.directions?.let { flatParts += it }
                    item.boardingInfoItem?.let { flatParts += it }

                    flatParts += bigSpace

                    val group = item.transitGroup
                    flatParts += group
                    // The spacer and stations are added only when the group is expanded and the
                    // list is not empty.
                    if (group.expanded) {
                        val stations = item.stations
                        if (stations.isNotEmpty()) {
                            flatParts += smallSpace
                            flatParts.addAll(stations)
                        }
                    }

                    flatParts += bigSpace
                    flatParts += item.destination

                    item.alertTo?.let { flatParts += it }
                }
                is RouteDetailsTransfer -> {
                    // The main service is added only when from is present, and it follows from
                    // directly.
                    item.from?.let {
                        flatParts += it
                        it.mainService?.let {
                            flatParts += it
                        }
                    }
                    item.alertFrom?.let { flatParts += it }
                    flatParts += item.transfer
                    item.to?.let { flatParts += it }
                    item.alertTo?.let { flatParts += it }
                }
            }
        }

        flatParts += bigSpace
        flatParts += StubItem.EMPTY
    }
}
