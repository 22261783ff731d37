/*
 * Rebuilds route-details rows from parcels: each row class's CREATOR is an instance with its own
 * kind, and nested services are read inline by service(); an unknown kind throws when a row is
 * read.
 */
package app.items

import android.os.Parcel
import android.os.Parcelable
import app.alerts.AlertWrapper
import app.metro.scheme2.ServiceStyleWrapper
import com.yandex.metrokit.scheme.data.routing.RouteRideCar
import org.joda.time.Duration

/**
 * One creator for the rows of a route's details; kind picks the row class. Each branch reads the
 * fields in the order that row's writeToParcel writes them.
 */
class ItemCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        0 -> AdditionalInfoItem(parcel.createStringArrayList()!!, parcel.readSerializable() as Duration?)
        1 -> BoardingInfoItem(
            List(parcel.readInt()) { RouteRideCar.valueOf(parcel.readString()!!) },
            service(parcel),
            parcel.readString()!!
        )
        2 -> DepartureItem(RouteStation(parcel), service(parcel), List(parcel.readInt()) { service(parcel) }, parcel.readString()!!)
        3 -> DestinationItem(RouteStation(parcel), service(parcel), parcel.readString()!!)
        // StubItem comes back as one shared instance; the int is read only to move past it.
        4 -> parcel.readInt().let { StubItem.EMPTY }
        // The expanded flag comes back from an int: any nonzero value is true, and TransitGroup
        // writes 1 or 0.
        5 -> TransitGroup(parcel.readSerializable() as Duration, parcel.readInt(), service(parcel), parcel.readInt() != 0)
        6 -> StationStop(parcel.readString()!!, service(parcel), parcel.readString()!!)
        // Kind 7 yields a bare ServiceInfoItem, read by the same helper the other rows use.
        7 -> service(parcel)
        8 -> SpaceItem(parcel.readInt())
        9 -> TransferItem(parcel.readSerializable() as Duration?, parcel.createStringArrayList()!!)
        10 -> AlertItem(
            parcel.readString()!!,
            parcel.readString()!!,
            List(parcel.readInt()) { AlertWrapper.CREATOR.createFromParcel(parcel) }
        )
        else -> throw IllegalArgumentException("Unknown parcel kind $kind")
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = arrayOfNulls<Any>(size) as Array<T?>

    /**
     * A leading int of 0 marks a missing style; any other value is followed by the style's own
     * parcel. The second string may be null.
     */
    private fun service(parcel: Parcel) = ServiceInfoItem(
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else ServiceStyleWrapper.CREATOR.createFromParcel(parcel)
    )
}
