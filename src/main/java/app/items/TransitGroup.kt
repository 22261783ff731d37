package app.items

import android.os.Parcel
import org.joda.time.Duration

/**
 * The stations ridden through between a ride's departure and destination, shown as one row that
 * expands into them.
 */
data class TransitGroup(
    val travelTime: Duration,
    val stations: Int,
    val service: ServiceInfoItem,
    val expanded: Boolean,
) : ListItem {

    override fun describeContents(): Int = 0

    /** ItemCreator(5) reads these back in this order. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(travelTime)
        dest.writeInt(stations)
        service.writeToParcel(dest, flags)
        dest.writeInt(if (expanded) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = ItemCreator<TransitGroup>(5)
    }
}
