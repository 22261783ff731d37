/*
 * Represents the departure row of a route: the starting stop, the main service, optional
 * alternative services and a preformatted time. Equality and hashing cover all four fields. For
 * parcelling it writes the stop and services through their own writeToParcel calls, the
 * alternatives as a counted sequence, then the time string.
 */
package app.items

import android.os.Parcel
import android.os.Parcelable

public class DepartureItem(
    val stop: RouteStation,
    val mainService: ServiceInfoItem,
    val alternativeServices: List<ServiceInfoItem>?,
    val timeFormatted: String
) : ListItem {

    /**
     * The stop is compared with its own equals, the alternatives by list content, and a null
     * alternative list equals only another null list.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DepartureItem) return false

        val thisStop = stop
        val otherStop = other.stop
        if (thisStop != otherStop) return false

        if (mainService != other.mainService) return false
        if (alternativeServices != other.alternativeServices) return false
        if (timeFormatted != other.timeFormatted) return false

        return true
    }

    override fun hashCode(): Int {
        var result = stop.hashCode()
        result = 31 * result + mainService.hashCode()
        // Kotlin's hashCode on a nullable list returns 0 for null, so this line accepts a missing
        // list.
        result = 31 * result + alternativeServices.hashCode()
        result = 31 * result + timeFormatted.hashCode()
        return result
    }

    override fun toString(): String =
        "DepartureItem(stop=$stop, mainService=$mainService, alternativeServices=$alternativeServices, timeFormatted=$timeFormatted)"

    override fun describeContents(): Int = 0


    /**
     * A null alternative list throws at the !!; with two alternatives the parcel holds the stop,
     * the main service, 2, both services in order, then the time.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        stop.writeToParcel(dest, flags)
        mainService.writeToParcel(dest, flags)
        dest.writeInt(alternativeServices!!.size)
        for (service in alternativeServices) {
            service.writeToParcel(dest, flags)
        }
        dest.writeString(timeFormatted)
    }

    companion object {
        /**
         * Static creator that Android looks up to rebuild the item from a parcel.
         */
        @JvmField val CREATOR: Parcelable.Creator<DepartureItem> = ItemCreator(2)
    }

}
