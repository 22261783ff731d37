/*
 * Describes where to board a train for a route step: the recommended cars, the service being
 * ridden and a label shown next to the train icon. The view holder reads cars and label, and the
 * item writes all three fields to a parcel in a fixed order for the shared CREATOR to read back.
 */
package app.items

import android.os.Parcel
import android.os.Parcelable
import com.yandex.metrokit.scheme.data.routing.RouteRideCar

public class BoardingInfoItem(
    val cars: List<RouteRideCar>?,
    val service: ServiceInfoItem,
    val label: String
) : ListItem {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoardingInfoItem) return false

        val thisCars = cars
        val otherCars = other.cars
        if (thisCars != otherCars) return false

        if (service != other.service) return false

        if (label != other.label) return false

        return true
    }

    override fun hashCode(): Int {
        // Requires cars to be non-null, since the !! throws NullPointerException on a null list
        // even though equals accepts null.
        var result = cars!!.hashCode()
        result = 31 * result + service.hashCode()
        result = 31 * result + label.hashCode()
        return result
    }

    override fun toString(): String = "BoardingInfoItem(cars=$cars, service=$service, label=$label)"

    override fun describeContents(): Int = 0


    /**
     * The layout is count, each car's enum name, the service's fields inline, then the label; for
     * [FIRST, LAST] it writes 2, "FIRST", "LAST".
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(cars!!.size)
        for (car in cars) {
            dest.writeString(car.name)
        }
        service.writeToParcel(dest, flags)
        dest.writeString(label)
    }

    companion object {
        /**
         * Static creator that Android looks up to rebuild the item from a parcel.
         */
        @JvmField val CREATOR: Parcelable.Creator<BoardingInfoItem> = ItemCreator(1)
    }

}
