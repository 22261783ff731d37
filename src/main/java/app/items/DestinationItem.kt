/*
 * Represents the arrival row of a route: the final stop, the service that reaches it and a
 * preformatted time. Equality and hashing cover all three fields. It writes them to a parcel in
 * the same order, stop and service through their own writeToParcel, for the shared CREATOR to read
 * back.
 */
package app.items

import android.os.Parcel
import android.os.Parcelable

public class DestinationItem(
    val stop: RouteStation,
    val service: ServiceInfoItem,
    val timeFormatted: String
) : ListItem {

    /**
     * Two items are equal only when stop, service and time string all match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DestinationItem) return false

        val thisStop = stop
        val otherStop = other.stop
        if (thisStop != otherStop) return false

        if (service != other.service) return false
        if (timeFormatted != other.timeFormatted) return false

        return true
    }

    override fun hashCode(): Int {
        var result = stop.hashCode()
        result = 31 * result + service.hashCode()
        result = 31 * result + timeFormatted.hashCode()
        return result
    }

    override fun toString(): String =
        "DestinationItem(stop=$stop, service=$service, timeFormatted=$timeFormatted)"

    override fun describeContents(): Int = 0

    /**
     * The stop fields come first, then the service fields inline, then the time string; the
     * reading side has to keep that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        stop.writeToParcel(dest, flags)
        service.writeToParcel(dest, flags)
        dest.writeString(timeFormatted)
    }

    companion object {
        /**
         * Static creator that Android looks up to rebuild the item from a parcel.
         */
        @JvmField val CREATOR: Parcelable.Creator<DestinationItem> = ItemCreator(3)
    }

}
