/*
 * Pairs a station title with its station info and makes the pair Parcelable, writing the title and
 * then the station and reading them back in that order. equals and hashCode use both fields.
 */
package app.items

import android.os.Parcel
import android.os.Parcelable
import app.metro.scheme2.ServiceStationInfo

class RouteStation(val title: String, val station: ServiceStationInfo) : Parcelable {

    /**
     * Both reads use !!, so a null title or station in the parcel throws instead of producing a
     * partial object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable(ServiceStationInfo::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // The reader restores the station with ServiceStationInfo's class loader.
        parcel.writeParcelable(station, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RouteStation) return false

        if (title != other.title) return false
        if (station != other.station) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + station.hashCode()
        return result
    }

    override fun toString(): String {
        return "RouteStation(title=$title, station=$station)"
    }

    companion object CREATOR : Parcelable.Creator<RouteStation> {
        override fun createFromParcel(parcel: Parcel): RouteStation {
            return RouteStation(parcel)
        }

        override fun newArray(size: Int): Array<RouteStation?> {
            return arrayOfNulls(size)
        }
    }
}
